package ch.android.launcher.iconpack

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import ch.android.launcher.R

/** The system's icons: each app's own activity icon. */
class DefaultIconPack(context: Context) : IconPackEntry(context, "") {
    override val displayName: String get() = context.getString(R.string.icon_pack_default)
    override val displayIcon: Drawable? get() = context.applicationInfo.loadIcon(context.packageManager)

    override fun getIcon(component: ComponentName): Drawable? = try {
        context.packageManager.getActivityIcon(component)
    } catch (e: Exception) {
        null
    }
}
