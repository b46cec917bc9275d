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
}
