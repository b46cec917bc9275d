/*
 * Chooses tint colours and icons for Sesame shortcuts. shortcutColor takes a swatch from the
 * palette of the owning app's launcher icon, caches it per shortcut ID, and falls back to the
 * theme accent. shortcutIcon tries sources in order: system shortcut info, an iconUri loaded by
 * Glide, the activity icon from componentName, the package's application icon, then a bundled
 * default icon. A vector icon loaded from iconUri is tinted with shortcutColor and placed inside a
 * launcher wrapper icon.
 */
package app.shortcut

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable

import androidx.palette.graphics.Palette

import ch.android.launcher.iconpack.LawnchairIconProvider

import com.android.launcher3.LauncherAppState
import com.android.launcher3.compat.LauncherAppsCompat
import com.android.launcher3.icons.FixedScaleDrawable
import com.android.launcher3.shortcuts.DeepShortcutManager

import com.bumptech.glide.Glide

import ninja.sesame.lib.bridge.v1.SesameFrontend
import ninja.sesame.lib.bridge.v1.SesameShortcut

import com.android.launcher3.R
import theme.color.AppTheme

import androidx.core.graphics.drawable.toBitmap

object ShortcutIcons {
    /**
     * Keyed by shortcut ID for the life of the object; nothing here removes entries, so a changed
     * app icon keeps its old colour.
     */
    private val colorCache = mutableMapOf<String, Int>()

    fun shortcutColor(context: Context, shortcut: SesameShortcut): Int {
        return colorCache
            .getOrPut(shortcut.id) {
                // A null packageName or an app with no launcher activity for the current user
                // gives the accent colour; otherwise the first activity's full-resolution icon is
                // used.
                shortcut.packageName?.let { packageName ->
                    LauncherAppsCompat
                        .getInstance(context)
                        .getActivityList(packageName, android.os.Process.myUserHandle())
                        .takeIf { it.isNotEmpty() }
                        ?.first()
                        ?.let { launcherActivityInfo ->
                            val iconBitmap =
                                (
                                    LauncherAppState
                                        .getInstance(context)
                                        .iconCache
                                        .getFullResIcon(launcherActivityInfo, null, true)
                                )
                                    .toBitmap()
                            if (iconBitmap != null) {
                                val generated: Palette = Palette.from(iconBitmap).generate()

                                // Missing swatches are dropped, so the list holds zero to four
                                // colours in this order.
                                val colorArray =
                                    listOfNotNull(
                                        generated.dominantSwatch,
                                        generated.vibrantSwatch,
                                        generated.darkVibrantSwatch,
                                        generated.lightVibrantSwatch,
                                    )

                                // The hash picks a stable swatch per ID; mod stays non-negative,
                                // e.g. hash -7 with 3 swatches gives index 2.
                                if (colorArray.isEmpty()) AppTheme.getInstance(context).accentColor
                                else colorArray[shortcut.id.hashCode().mod(colorArray.size)].rgb
                            } else AppTheme.getInstance(context).accentColor
                        }
                } ?: AppTheme.getInstance(context).accentColor
            }
    }

    fun shortcutIcon(
        shortcut: SesameShortcut,
        context: Context,
        density: Int,
    ): Drawable {
        // System shortcut info, when Sesame can resolve it, outranks every other icon source.
        val shortcutInfo = SesameFrontend.getShortcutInfo(context, shortcut)
        if (shortcutInfo != null) {
            return DeepShortcutManager.getInstance(context).getShortcutIconDrawable(shortcutInfo, density)
        } else if (shortcut.iconUri != null) {
            try {
                // submit().get() blocks the calling thread until Glide finishes; any exception
                // skips to the component and package icons.
                val d =
                    Glide
                        .with(context)
                        .load(shortcut.iconUri)
                        .submit()
                        .get()

                // Only vector drawables are tinted and wrapped; bitmap results are returned
                // unchanged.
                if (d is VectorDrawable) {
                    d.setTint(
                        shortcutColor(context, shortcut),
                    )
                }

                if (d is VectorDrawable) {
                    return LawnchairIconProvider
                        .createWrapperIcon(context)
                        .apply {
                            this.mutate()
                            this.setBounds(0, 0, 1, 1)
                            (this.foreground as FixedScaleDrawable).setDrawable(d)
                        }
                }

                return d
            } catch (e: Exception) {
            }
        }
        if (shortcut.componentName != null) {
            try {
                // Only NameNotFoundException is caught, which moves on to the application icon.
                return context.packageManager.getActivityIcon(ComponentName.unflattenFromString(shortcut.componentName)!!)
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        if (shortcut.packageName != null) {
            try {
                return context.packageManager.getApplicationIcon(shortcut.packageName!!)
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }

        // Last resort: the bundled default icon at the requested density.
        return context.resources.getDrawableForDensity(
            R.drawable.default_icon,
            density,
            null,
        )!!
    }

    /**
     * For example, ID abc gives the key sesame_abc.
     */
    fun cacheKey(shortcut: SesameShortcut): String = "sesame_" + shortcut.id
}
