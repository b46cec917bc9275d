package ch.android.launcher.iconpack

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.preference.PreferenceManager
import prefs.AppContextHolder

/**
 * The installed icon packs and the ones chosen, in order (pref [PREF_ICON_PACKS], package names
 * joined by `|`); one shared [instance] over the application context. An app's icon comes from
 * the first chosen pack that has one.
 */
class IconPackRegistry(val context: Context) {
    /** Told when the icon pack settings change. */
    val listeners = ArrayList<() -> Unit>()

    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)
    private val loaded = HashMap<String, PackIconPack>()

    /** The chosen packs as the settings read them: [PackPref.currentPack] is the one applied first. */
    val packPref = PackPref()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    /** Every installed app that answers one of [ICON_PACK_INTENTS], the system icons first. */
    fun getInstalledPacks(): List<IconPackEntry> {
        val packs = LinkedHashSet<IconPackEntry>()
        packs.add(DefaultIconPack(context))
        for (action in ICON_PACK_INTENTS) {
            for (info in context.packageManager.queryIntentActivities(Intent(action), 0)) {
                val pkg = info.activityInfo?.packageName
                if (!pkg.isNullOrEmpty()) packs.add(getPack(pkg))
            }
        }
        return packs.toList()
    }

    /** The chosen packs' package names, in the order they are asked for icons. */
    var selectedPacks: List<String>
        get() = prefs.getString(PREF_ICON_PACKS, "")!!.split("|").filter { it.isNotEmpty() }
        set(value) {
            prefs.edit().putString(PREF_ICON_PACKS, value.filter { it.isNotEmpty() }.joinToString("|")).apply()
            onPacksUpdated()
        }

    /** The chosen packs as the icon pack list (app.launcher.picker.AppListAdapter) reads them. */
    val contextHolder: AppContextHolder get() = AppContextHolder(context, ArrayList(selectedPacks.map { PackItem(it) }))

    /** Applies the pack [packageName] alone ("" is the system icons). */
    fun applyPack(packageName: String) {
        selectedPacks = if (packageName.isEmpty()) emptyList() else listOf(packageName)
    }

    fun getPack(packageName: String): PackIconPack =
        loaded.getOrPut(packageName) { PackIconPack(context, packageName) }

    /** The icon of [component] from the first chosen pack that has one; null when none has. */
    fun getIcon(component: ComponentName): Drawable? {
        for (pkg in selectedPacks) {
            getPack(pkg).getIcon(component)?.let { return it }
        }
        return null
    }

    fun onPacksUpdated() {
        app.actions.IconPackUpdateAction(this, 0).invoke()
        for (listener in ArrayList(listeners)) listener.invoke()
    }

    inner class PackPref {
        /** The first chosen pack, or the system icons when none is chosen. */
        fun currentPack(): IconPackEntry =
            selectedPacks.firstOrNull()?.let { getPack(it) } ?: DefaultIconPack(context)
    }

    companion object {
        const val PREF_ICON_PACKS = "pref_iconPacks"

        /** The intent actions by which icon pack apps announce themselves (the common launcher themes). */
        @JvmField
        val ICON_PACK_INTENTS = arrayOf(
            "com.novalauncher.THEME",
            "org.adw.launcher.THEMES",
            "org.adw.launcher.icons.ACTION_PICK_ICON",
            "com.anddoes.launcher.THEME",
            "com.teslacoilsw.launcher.THEME",
            "com.fede.launcher.THEME_ICONPACK",
            "com.gau.go.launcherex.theme",
            "com.dlto.atom.launcher.THEME",
            "net.oneplus.launcher.icons.ACTION_PICK_ICON"
        )

        @JvmStatic
        val iconPackIntents: Array<String>
            get() = ICON_PACK_INTENTS

        @JvmStatic
        var instance: IconPackRegistry? = null
    }
}
