package app.colors.callbacks

import ch.android.launcher.colors.resolvers.DockQsbAutoResolver

import theme.ColorValue

/**
 * Listener whose invoke ignores both arguments; it only checks the resolver's dark state against
 * mode before notifying.
 */
class DockQsbChangeListener(
    private val resolver: DockQsbAutoResolver,
    // 0: notify while the resolver is dark, otherwise: notify while it is light
    private val mode: Int
) : Function2<String, ColorValue, Unit> {
    /**
     * The key and color arguments are unused; only the resolver's current darkness decides.
     */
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
