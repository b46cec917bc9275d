package app.colors.callbacks

import ch.android.launcher.colors.resolvers.DrawerQsbAutoResolver

import theme.ColorValue

/**
 * Same rule as the dock listener: arguments are ignored, and mode picks whether dark or light
 * triggers notifyChanged.
 */
class DrawerQsbChangeListener(
    private val resolver: DrawerQsbAutoResolver,
    // 0: notify while the resolver is dark, otherwise: notify while it is light
    private val mode: Int
) : Function2<String, ColorValue, Unit> {
    override fun invoke(p1: String, p2: ColorValue) {
        val shouldNotify = if (mode == 0) {
            resolver.isDark()
        } else {
            !resolver.isDark()
        }
        if (shouldNotify) {
            resolver.notifyChanged()
        }
    }
}
