/*
 * Dialog container that applies a light theme set, then tints its background with
 * popupColorPrimary.
 */
package ch.android.launcher.sesame.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import app.theme.core.LightThemeSet
import app.theme.core.ThemeManager
import app.theme.core.ThemeSet
import app.theme.core.WeakThemeTarget
import com.android.launcher3.R
import com.android.launcher3.util.Themes

/**
 * Custom [LinearLayout] for dialogs which has its background tint set to a
 * color from the active theme.
 */
class LCDialogLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs) {
    init {
        // Runs before the color lookup so the attribute is resolved after the theme is applied.
        ThemeManager(themeSet, WeakThemeTarget(context)).applyTheme(context)
        backgroundTintList =
                ColorStateList.valueOf(Themes.getAttrColor(
                        context, R.attr.popupColorPrimary))
    }

    /**
     * A getter with no backing field, so it is usable from init and builds a new set on each read.
     */
    private val themeSet: ThemeSet get() = LightThemeSet(4)
}
