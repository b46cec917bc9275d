package theme.color

import androidx.core.graphics.ColorUtils

/** The search bar's default colour: the theme's floating (card) background. */
class SearchBarColorResolver(config: ThemeConfig) : ThemedColorResolver(config) {
    override fun getColorAttr() = android.R.attr.colorBackgroundFloating
}

/** The dock's default colour: the theme's background, half see-through over the wallpaper. */
class DockColorResolver(config: ThemeConfig) : ThemedColorResolver(config) {
    override fun getColorAttr() = android.R.attr.colorBackground
    override fun resolveColor() = ColorUtils.setAlphaComponent(super.resolveColor(), 0x80)
}

/** The app drawer's default background: the theme's background. */
class DrawerColorResolver(config: ThemeConfig) : ThemedColorResolver(config) {
    override fun getColorAttr() = android.R.attr.colorBackground
}

/** The app drawer's default label colour: the theme's primary text colour. */
class DrawerLabelColorResolver(config: ThemeConfig) : ThemedColorResolver(config) {
    override fun getColorAttr() = android.R.attr.textColorPrimary
}

/** The primary (accent) colour's default: the theme's accent colour. */
class PrimaryColorResolver(config: ThemeConfig) : ThemedColorResolver(config) {
    override fun getColorAttr() = android.R.attr.colorAccent
}
