package app.alarm.notification

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.singleton.SingletonHolder

/** The clock app's settings (clock style, stopwatch pause, weather fetch time) in the app's default preferences. */
class PreferenceStore private constructor(context: Context) {
    @JvmField
    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** The same preferences, under the name the clock settings jobs read. */
    @JvmField
    val prefs: SharedPreferences = sharedPreferences

    fun putLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    companion object {
        /** One store a process, made from the application context. */
        @JvmField
        val instanceHolder = SingletonHolder<PreferenceStore, Context>(::PreferenceStore)
    }
}
