package ch.android.launcher.iconpack

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable

/**
 * One choice of the icon pack list: an installed pack ([PackIconPack]) or the system's own icons
 * ([DefaultIconPack], package ""). Two entries are the same choice when their packages are.
 */
abstract class IconPackEntry(val context: Context, val packageName: String) {
    abstract val displayName: String
    abstract val displayIcon: Drawable?

    /** The pack's icon for the activity [component], or null when the pack has none. */
    abstract fun getIcon(component: ComponentName): Drawable?

    override fun equals(other: Any?) = other is IconPackEntry && other.packageName == packageName

    override fun hashCode() = packageName.hashCode()
}
