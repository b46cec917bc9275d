/*
 * Turns an AppInfo into an AppIconModel, building the icon through the application-context
 * DrawableFactory and pairing it with the display title and package name.
 */
package ch.android.launcher.search

import android.content.Context
import app.label.LabelProvider
import shortcuts.ShortcutRules
import ch.android.launcher.search.models.AppIconModel
import com.android.launcher3.AppInfo
import com.android.launcher3.graphics.DrawableFactory

fun AppInfo.convertToAppIconModel(
    context: Context
): AppIconModel {
    val drawableFactory = DrawableFactory.INSTANCE.get(context.applicationContext)
    val icon = drawableFactory.newIcon(context.applicationContext, this)
    // A null title becomes the string "null" here.
    val title = getTitle(context).toString()
    val packageName = componentName.packageName
    return AppIconModel(icon, title, packageName, this)
}

/**
 * Prefers the label provider that ShortcutRules picks for this app; with no provider or a null
 * label, it falls back to AppInfo.title.
 */
private fun AppInfo.getTitle(context: Context): CharSequence? {
    val presetLabels = LabelProvider.presetLabels
    return ShortcutRules.getLabelProvider(context.applicationContext, this)
        ?.getDisplayLabel(this) ?: title
}
