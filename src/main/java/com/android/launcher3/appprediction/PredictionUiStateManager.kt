/*
 * Exposes the recently started apps as a prediction state. INSTANCE holds one manager per process,
 * and each read of currentState queries AppLaunchTracker again, so no state is ever cached.
 */
package com.android.launcher3.appprediction

import android.content.Context
import com.android.launcher3.model.AppLaunchTracker
import com.android.launcher3.util.ComponentKey

/** The apps predicted for the user: here the ones last started, newest first (from AppLaunchTracker). */
class PredictionUiStateManager private constructor(private val context: Context) {

    class PredictedApp(val componentKey: ComponentKey)

    class PredictionState(val apps: List<PredictedApp>)

    val currentState: PredictionState
        get() = PredictionState(AppLaunchTracker.INSTANCE.get(context).recentLaunches().map { PredictedApp(it) })

    class Holder {
        @Volatile
        private var value: PredictionUiStateManager? = null

        operator fun get(context: Context): PredictionUiStateManager =
            value ?: synchronized(this) {
                value ?: PredictionUiStateManager(context.applicationContext).also { value = it }
            }
    }

    companion object {
        @JvmField
        val INSTANCE = Holder()
    }
}
