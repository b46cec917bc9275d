/*
 * Button in the button-bar style whose text keeps its case and takes the theme's accent color and
 * a custom font.
 */
package ch.android.launcher.sesame.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import app.actions.setCustomFont
import theme.color.AppTheme

class LCButton @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : Button(context, attrs, android.R.attr.buttonBarButtonStyle) {
    init {
        val theme = AppTheme.getInstance(context)
        val textColor = theme.accentColor

        isAllCaps = false
        setTextColor(textColor)
        setCustomFont(2)
    }
}
