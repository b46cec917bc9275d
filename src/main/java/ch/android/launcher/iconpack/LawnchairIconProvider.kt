package ch.android.launcher.iconpack

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import app.launcher.helpers.LauncherUtils

/** Where the home screen gets an app's icon: the chosen icon packs first, then the app's own icon. */
object LawnchairIconProvider {

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getIcon(context: Context, component: ComponentName): Drawable =
        LauncherUtils.getIconPackInstance(context).getIcon(component)
            ?: context.packageManager.getActivityIcon(component)

    /** Launcher3's wrapper for a plain icon: an adaptive icon on white whose foreground scales what is set into it. */
    @JvmStatic
    fun createWrapperIcon(context: Context): android.graphics.drawable.AdaptiveIconDrawable =
        android.graphics.drawable.AdaptiveIconDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.WHITE), com.android.launcher3.icons.FixedScaleDrawable())
}
