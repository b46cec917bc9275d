/*
 * Shows the dark mode part of the launcher theme as a list choice and writes the choice back into
 * the same theme int. The entries are built once in init. While attached, the preference listens
 * for pref_launcherTheme changes, and onValueChanged shows the theme masked with 0x35.
 * persistString keeps every bit outside 0x35, ORs in the chosen value and saves only if the result
 * differs.
 */
package ch.android.launcher.theme.ui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.preference.ListPreference
import app.actions.DataStores
import app.actions.LauncherDataStore
import app.actions.PreferenceChangeListener
import choice.ChoiceListBuilder

@Keep
class ThemeDarkModeListPreference(context: Context, attrs: AttributeSet?) :
    ListPreference(context, attrs), PreferenceChangeListener {

    private val prefs = DataStores.getPrefs(context)

    init {
        // Each entry pairs a label with its dark mode flags
        ChoiceListBuilder(context).run {
            // The values 1, 16, 32 and 4 are the four bits of 0x35, and 0 clears them all.
            addEntry(2132018408, 1)
            addEntry(2132018407, 16)
            addEntry(2132018406, 32)
            addEntry(2132018410, 4)
            addEntry(2132018409, 0)
            applyTo(this@ThemeDarkModeListPreference)
        }
    }

    override fun onAttached() {
        super.onAttached()
        prefs.addOnPreferenceChangeListener("pref_launcherTheme", this)
    }

    override fun onDetached() {
        super.onDetached()
        prefs.removeOnPreferenceChangeListener(
            "pref_launcherTheme",
            this
        )
    }

    override fun onValueChanged(key: String, prefs: LauncherDataStore, force: Boolean) {
        // 0x35 masks the dark mode bits of the theme flags
        setValue((prefs.launcherTheme and 0x35).toString())
    }

    /**
     * Example: theme 0x41 with choice "32" gives (0x41 and 0x35.inv()) = 0x40, then 0x40 or 32 =
     * 0x60. A non-numeric value throws NumberFormatException.
     */
    public override fun persistString(value: String): Boolean {
        with(prefs) {
            (launcherTheme and
                    0x35
                    .inv() or value.toInt())
                .takeIf { launcherTheme != it }?.let { launcherTheme = it }
        }
        // Success is reported even when nothing was written because the value was unchanged.
        return true
    }
}
