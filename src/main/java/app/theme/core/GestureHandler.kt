package app.theme.core

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import app.actions.DataStores
import app.actions.LauncherDataStore
import app.actions.PreferenceChangeListener
import app.singleton.SingletonHolder

/**
 * The launcher's theme state: it turns the stored theme choice (`pref_launcherTheme`: dark 0x4,
 * black 0x8, follow the wallpaper 0x1, the night mode 0x10 or daylight 0x20) into the flags the
 * theme sets resolve ([themeFlags]: 0x4 dark, 0x8 black), and tells its listeners when they change.
 */
class GestureHandler private constructor(val context: Context) : PreferenceChangeListener {

    /** The resolved flags: 0x4 when the theme is dark, 0x8 when it is also black. */
    @JvmField
    var themeFlags = 0

    /** Whether the system's night mode is on (what the "follow night mode" choice follows). */
    @JvmField
    var enabled = isNightMode(context)

    private val listeners = LinkedHashSet<Runnable>()

    val isDark: Boolean get() = themeFlags and FLAG_DARK != 0
    val isBlack: Boolean get() = themeFlags and FLAG_BLACK != 0

    /** [isDark] under the name the About and Licenses pages read. */
    val isDarkTheme: Boolean get() = isDark

    /** Whether the search screen opens dark ([isDark]), as the home screen's search widget asks it. */
    fun current(): Boolean = isDark

    /** [current] under the name the persistent notification's search action asks. */
    fun getSearchParams(): Boolean = isDark

    init {
        DataStores.getPrefs(context).addOnPreferenceChangeListener(KEY_THEME, this)
    }

    override fun onValueChanged(key: String, prefs: LauncherDataStore, force: Boolean) = refresh()

    /** Resolves the flags again from the stored choice; listeners hear of a change. */
    fun refresh() {
        val choice = DataStores.getPrefs(context).launcherTheme
        val dark = when {
            choice and FOLLOW_WALLPAPER != 0 -> wallpaperPrefersDark()
            // Daylight needs the sun times of a location this app doesn't keep: the night mode stands in.
            choice and (FOLLOW_NIGHT_MODE or FOLLOW_DAYLIGHT) != 0 -> enabled
            else -> choice and FLAG_DARK != 0
        }
        val flags = if (!dark) 0 else if (choice and FLAG_BLACK != 0) FLAG_DARK or FLAG_BLACK else FLAG_DARK
        if (flags != themeFlags) {
            themeFlags = flags
            ArrayList(listeners).forEach { it.run() }
        }
    }

    fun addListener(listener: Runnable) {
        listeners.add(listener)
    }

    fun removeListener(listener: Runnable) {
        listeners.remove(listener)
    }

    private fun wallpaperPrefersDark(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return enabled
        val colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM)
            ?: return enabled
        return colors.colorHints and WallpaperColors.HINT_SUPPORTS_DARK_THEME != 0
    }

    companion object {
        const val KEY_THEME = "pref_launcherTheme"
        const val FLAG_DARK = 0x4
        const val FLAG_BLACK = 0x8
        const val FOLLOW_WALLPAPER = 0x1
        const val FOLLOW_NIGHT_MODE = 0x10
        const val FOLLOW_DAYLIGHT = 0x20

        /** The companion, for callers that reach getInstance as GestureHandler.INSTANCE. */
        @JvmField
        val INSTANCE: Companion = this

        @Volatile
        private var instance: GestureHandler? = null

        /** The holder the search widget's click asks for the one instance ([getInstance]). */
        @JvmField
        val INSTANCE_PROVIDER = SingletonHolder<GestureHandler, Context> { getInstance(it) }

        fun getInstance(context: Context): GestureHandler = instance ?: synchronized(this) {
            instance ?: GestureHandler(context.applicationContext ?: context).also { instance = it }
        }

        private fun isNightMode(context: Context) =
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
