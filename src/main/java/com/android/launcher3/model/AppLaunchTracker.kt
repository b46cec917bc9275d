package com.android.launcher3.model

import android.content.ComponentName
import android.content.Context
import android.os.UserHandle
import android.util.Log
import com.android.launcher3.util.ComponentKey

/** Notified when the launcher (or the search screen) starts an app; keeps the last launches (this process). */
class AppLaunchTracker private constructor(private val context: Context) {
    private val launches = LinkedHashSet<ComponentKey>()

    fun onStartApp(component: ComponentName, user: UserHandle, container: String?) {
        Log.d(TAG, "start ${component.flattenToShortString()} user=$user container=$container")
        synchronized(launches) {
            val key = ComponentKey(component, user)
            launches.remove(key)
            launches.add(key)
        }
    }

    /** The apps started so far, the latest first. */
    fun recentLaunches(): List<ComponentKey> = synchronized(launches) { launches.reversed() }

    class Holder {
        @Volatile
        private var value: AppLaunchTracker? = null

        operator fun get(context: Context): AppLaunchTracker =
            value ?: synchronized(this) {
                value ?: AppLaunchTracker(context.applicationContext).also { value = it }
            }
    }

    companion object {
        private const val TAG = "AppLaunchTracker"

        @JvmField
        val INSTANCE = Holder()
    }
}
