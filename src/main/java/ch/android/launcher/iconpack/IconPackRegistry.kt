package ch.android.launcher.iconpack

import android.content.Context

/** The installed icon packs; one shared [instance] over the application context. */
class IconPackRegistry(val context: Context) {
    /** Told when the icon pack settings change. */
    val listeners = ArrayList<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    companion object {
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
