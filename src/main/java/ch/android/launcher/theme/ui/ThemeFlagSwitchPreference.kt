package ch.android.launcher.theme.ui

import android.content.Context
import android.util.AttributeSet
import app.actions.DataStores
import app.actions.LauncherDataStore
import app.actions.PreferenceChangeListener
import ch.android.launcher.R
import ch.android.launcher.preferences.StyledSwitchPreferenceCompat
import com.bumptech.glide.hasFlag

/**
 * A switch over one bit of the theme flags (`pref_launcherTheme`); the bit is the XML's `themeFlag`.
 * Turning it on or off changes only that bit.
 */
open class ThemeFlagSwitchPreference(context: Context, attrs: AttributeSet?) :
    StyledSwitchPreferenceCompat(context, attrs), PreferenceChangeListener {

    private val prefs = DataStores.getPrefs(context)

    private val flag: Int = context.obtainStyledAttributes(attrs, R.styleable.ThemeFlagSwitchPreference).run {
        try {
            getInt(R.styleable.ThemeFlagSwitchPreference_themeFlag, 0)
        } finally {
            recycle()
        }
    }

    override fun onAttached() {
        super.onAttached()
        prefs.addOnPreferenceChangeListener("pref_launcherTheme", this)
    }

    override fun onDetached() {
        super.onDetached()
        prefs.removeOnPreferenceChangeListener("pref_launcherTheme", this)
    }

    override fun onValueChanged(key: String, prefs: LauncherDataStore, force: Boolean) {
        isChecked = prefs.launcherTheme.hasFlag(flag)
    }

    override fun getPersistedBoolean(defaultReturnValue: Boolean): Boolean = prefs.launcherTheme.hasFlag(flag)

    override fun persistBoolean(value: Boolean): Boolean {
        val theme = if (value) prefs.launcherTheme or flag else prefs.launcherTheme and flag.inv()
        if (theme != prefs.launcherTheme) prefs.launcherTheme = theme
        return true
    }
}
