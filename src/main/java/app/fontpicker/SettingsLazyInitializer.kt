/*
 * A zero-argument function whose result depends on index: 0 builds a FontListAdapter, 1 inflates
 * the activity binding, 2 builds a FontPref for the activity's key, and any other value reads the
 * "key" string extra from the intent, which is null when absent.
 */
package app.fontpicker

import ch.android.launcher.font.settingsui.FontSelectionActivity
import ch.android.launcher.font.FontPref
import kotlin.jvm.internal.Lambda

internal class SettingsLazyInitializer(
    private val activity: FontSelectionActivity,
    private val index: Int)
    : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            // Each call builds a new object for indexes 0 to 2; nothing is cached here.
            0 -> FontListAdapter(activity, activity)
            1 -> FontSelectionActivity.Binding.inflate(activity.layoutInflater)
            2 -> {
                val activity = activity
                // Throws if keyLazy yields null.
                FontPref(activity,
                    activity.keyLazy.value!!)
            }
            else -> activity.intent.getStringExtra("key")
        }
    }
}
