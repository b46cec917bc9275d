package app.actions

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.workspace.SingleDimensionGridSize
import kotlin.reflect.KProperty

/**
 * The launcher's settings, one per process, kept in the app's default SharedPreferences (the file a
 * backup restores). Change handlers run per key when a value changes; listeners registered for a
 * key are told too, and once when they register.
 */
class LauncherDataStore private constructor(context: Context) :
    SharedPreferences.OnSharedPreferenceChangeListener {

    @JvmField
    val context: Context = context

    @JvmField
    val sharedPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** Per-key reaction to a changed value (preference properties register theirs here). */
    @JvmField
    val changeHandlers: MutableMap<String, Function0<*>> = HashMap()

    /** Set while a value that needs a launcher restart is written. */
    @JvmField
    var restartPending = false

    /** Set while many values are written at once; per-key reactions wait for [refresh]. */
    @JvmField
    var bulkUpdate = false

    private val listeners = HashMap<String, MutableSet<PreferenceChangeListener>>()

    /** The running launcher, while there is one (LauncherActionRunner's kinds act on it). */
    @JvmField
    var launcherHolder: android.support.v4.media.session.i_2? = null

    init {
        sharedPrefs.registerOnSharedPreferenceChangeListener(this)
        // A changed grid recreates the running launcher; the blurred-wallpaper switch reloads the background.
        changeHandlers["pref_numRows"] = LauncherActionRunner(this, 10)
        changeHandlers["pref_numColumns"] = LauncherActionRunner(this, 10)
        changeHandlers["pref_imgWallpaper"] = LauncherActionRunner(this, 21)
    }

    var imgWallpaper: Boolean
        get() = sharedPrefs.getBoolean("pref_imgWallpaper", false)
        set(value) = sharedPrefs.edit().putBoolean("pref_imgWallpaper", value).apply()

    /** Theme flag bits, kept as a string so a ListPreference can show it. */
    var launcherTheme: Int
        get() = sharedPrefs.getString("pref_launcherTheme", null)?.toIntOrNull() ?: 0
        set(value) = sharedPrefs.edit().putString("pref_launcherTheme", value.toString()).apply()

    /** The search provider's class name (`pref_globalSearchProvider`); unset: the default engine. */
    var searchProvider: String
        get() = sharedPrefs.getString("pref_globalSearchProvider", null)
            ?: context.getString(ch.android.launcher.R.string.default_search_engine_value_google)
        set(value) = sharedPrefs.edit().putString("pref_globalSearchProvider", value).apply()

    val separateWorkProfile: Boolean
        get() = sharedPrefs.getBoolean("pref_separateWorkProfile", true)

    private val drawerGrid by lazy { SingleDimensionGridSize(this, "numColsDrawer") }

    /** The app drawer's column count (0: the device profile's). */
    fun drawerGridSize(): SingleDimensionGridSize = drawerGrid

    fun showSummary(): Boolean = sharedPrefs.getBoolean("pref_showSummary", true)

    fun isNotchVisible(): Boolean = sharedPrefs.getBoolean("pref_notchEnabled", false)

    fun putNotchEnabled(enabled: Boolean) {
        sharedPrefs.edit().putBoolean("pref_notchEnabled", enabled).apply()
    }

    /** The package of the chosen feed (-1 screen) provider; empty until one is chosen. */
    fun selectedPackage(): String = sharedPrefs.getString("pref_feedProvider", "") ?: ""

    fun setSelectedPackage(packageName: String) {
        sharedPrefs.edit().putString("pref_feedProvider", packageName).apply()
    }

    fun register(listener: PreferenceChangeListener, key: String) = addOnPreferenceChangeListener(key, listener)

    fun unregister(listener: PreferenceChangeListener, key: String) = removeOnPreferenceChangeListener(key, listener)

    fun addOnPreferenceChangeListener(key: String, listener: PreferenceChangeListener) {
        listeners.getOrPut(key) { LinkedHashSet() }.add(listener)
        listener.onValueChanged(key, this, true)
    }

    fun removeOnPreferenceChangeListener(key: String, listener: PreferenceChangeListener) {
        val keyListeners = listeners[key] ?: return
        keyListeners.remove(listener)
        if (keyListeners.isEmpty()) listeners.remove(key)
    }

    /** Runs every key's reaction again, e.g. after a restore replaced the stored values. */
    fun refresh(force: Boolean) {
        for (key in ArrayList(changeHandlers.keys)) {
            notifyChanged(key, force)
        }
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (key == null || bulkUpdate) return
        notifyChanged(key, false)
    }

    private fun notifyChanged(key: String, force: Boolean) {
        changeHandlers[key]?.invoke()
        listeners[key]?.let { keyListeners ->
            for (listener in ArrayList(keyListeners)) {
                listener.onValueChanged(key, this, force)
            }
        }
    }

    // The icon long-press menu's settings (app.popup, app.workspace).

    /** "Lock desktop": while set, icons offer no edit entry. */
    fun isReady(): Boolean = sharedPrefs.getBoolean("pref_lockDesktop", false)

    /** The ids of the workspace items hidden from the home screen (HiddenItemsController). */
    @JvmField
    val hiddenIdsPref = IdSetPref(this, "pref_hiddenItems")

    var hiddenItems: Set<Int>
        get() = hiddenIdsPref.get(properties[28]!!)
        set(value) = hiddenIdsPref.set(value, properties[28]!!)

    /** The names (kind 1, pref_appNameMap) and icons (pref_appIconMap) the user gave drawer apps (AppInfoLabelProvider). */
    @JvmField
    val customAppName: IconCacheStore = IconMapPref(this, app.stopwatch.functions.ArityFunction0 { reloadApps() }, 1)

    @JvmField
    val customAppIcon: IconCacheStore = IconMapPref(this, app.stopwatch.functions.ArityFunction0 { reloadApps() }, 0)

    private fun reloadApps(): Any {
        com.android.launcher3.LauncherAppState.getInstance(context).model.forceReload(0)
        return Unit
    }

    /** A set of item ids kept as a string set under [key]. */
    class IdSetPref(private val store: LauncherDataStore, val key: String) {
        fun get(property: KProperty<*>): Set<Int> =
            store.sharedPrefs.getStringSet(key, emptySet())!!.mapNotNull { it.toIntOrNull() }.toSet()

        fun set(value: Any, property: KProperty<*>) {
            store.sharedPrefs.edit().putStringSet(key, (value as Set<*>).map { it.toString() }.toSet()).apply()
        }
    }

    companion object {
        /** The store's properties by the index their readers use: [28] is [hiddenItems]. */
        @JvmField
        val properties: Array<KProperty<*>?> = arrayOfNulls<KProperty<*>>(29).also { it[28] = LauncherDataStore::hiddenItems }

        private var instance: LauncherDataStore? = null

        /** One per Application: a new Application (as a test host makes) gets a new store. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): LauncherDataStore {
            val appContext = context.applicationContext ?: context
            return instance?.takeIf { it.context === appContext }
                ?: LauncherDataStore(appContext).also { instance = it }
        }
    }
}
