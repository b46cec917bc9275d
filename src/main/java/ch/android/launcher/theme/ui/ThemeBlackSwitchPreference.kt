/*
 * A ThemeFlagSwitchPreference that first lets the parent handle each value change, then enables
 * itself only while launcherTheme.hasFlag(53) returns true.
 */
package ch.android.launcher.theme.ui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import app.actions.LauncherDataStore
import com.bumptech.glide.hasFlag

@Keep
class ThemeBlackSwitchPreference(context: Context, attrs: AttributeSet) :
    ThemeFlagSwitchPreference(context, attrs) {
    override fun onValueChanged(key: String, prefs: LauncherDataStore, force: Boolean) {
        super.onValueChanged(key, prefs, force)
        setEnabled(prefs.launcherTheme.hasFlag(53))
    }
}
