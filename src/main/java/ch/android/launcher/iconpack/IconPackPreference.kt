package ch.android.launcher.iconpack

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import app.launcher.helpers.LauncherUtils

/**
 * The icon pack choice in the settings: lists the installed packs (the system icons first) and
 * applies the one picked through [IconPackRegistry.applyPack]; it shows the applied pack's name.
 */
class IconPackPreference(context: Context, attrs: AttributeSet?) : ListPreference(context, attrs) {

    private val registry: IconPackRegistry = LauncherUtils.getIconPackInstance(context)

    init {
        isPersistent = false
        reload()
    }

    override fun onClick() {
        reload()
        super.onClick()
    }

    private fun reload() {
        val packs = registry.getInstalledPacks()
        entries = packs.map { it.displayName }.toTypedArray()
        entryValues = packs.map { it.packageName }.toTypedArray()
        value = registry.packPref.currentPack().packageName
        summary = registry.packPref.currentPack().displayName
    }

    override fun callChangeListener(newValue: Any?): Boolean {
        if (!super.callChangeListener(newValue)) return false
        registry.applyPack(newValue as String)
        summary = registry.packPref.currentPack().displayName
        return true
    }
}
