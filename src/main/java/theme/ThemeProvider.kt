package theme

import android.content.Context
import android.content.res.Configuration
import app.actions.DataStores

/**
 * Whether the launcher's screens are dark, from the dark-mode bits (mask 0x35) of the launcher theme setting
 * (`pref_launcherTheme`): 1 is always dark, 0 always light; the other choices (4, 16, 32) follow the system's
 * night mode.
 */
class ThemeProvider private constructor(private val context: Context) {

    fun isDarkThemeEnabled(): Boolean {
        val mode = DataStores.getDataStore(context).launcherTheme and DARK_MODE_MASK
        return when {
            mode and THEME_DARK != 0 -> true
            mode == 0 -> false
            else -> context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
        }
    }

    companion object {
        private const val DARK_MODE_MASK = 0x35
        private const val THEME_DARK = 1

        @Volatile
        private var instance: ThemeProvider? = null

        @JvmStatic
        fun getInstance(context: Context): ThemeProvider =
            instance ?: synchronized(this) {
                instance ?: ThemeProvider(context.applicationContext).also { instance = it }
            }
    }
}
