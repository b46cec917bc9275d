/*
 * Loads the gesture settings from XML, then gives the swipe-up and swipe-down preferences their
 * defaults before the page is shown.
 */
package launcher.gestures

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import ch.android.launcher.R
import ch.android.launcher.gestures.handlers.NotificationsOpenGestureHandler

/** The gestures settings page (res/xml/gesture_settings.xml): a GesturePreference per gesture. */
class GesturesFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.gesture_settings, rootKey)
        // The ?. skips a key missing from the XML; defaultSpec's setter refreshes the summary, so
        // it names the default while nothing is saved.
        findPreference<GesturePreference>("pref_gesture_swipe_up")?.apply {
            isSwipeUp = true
            defaultSpec = "ch.android.launcher.gestures.handlers.OpenDrawerGestureHandler"
        }
        findPreference<GesturePreference>("pref_gesture_swipe_down")?.defaultSpec =
            NotificationsOpenGestureHandler::class.java.name
    }
}
