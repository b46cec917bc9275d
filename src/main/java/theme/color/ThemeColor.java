/*
 * Pairs a key with a color that the given ColorResolver produces once, at construction. It also
 * records whether that color is dark and which resolver class supplied it. colorInt reads a
 * separate lazy value, which is computed only on its first call.
 */
package theme.color;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.core.graphics.ColorUtils;

import app.actions.DataStores;
import theme.color.DispatchLambda;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeColor {

    public ThemeColor(String key, ColorResolver resolver) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        this.key = key;
        this.color = resolver.resolveColor();
        this.colorLazy = LazyKt.lazy(new DispatchLambda(this, 7));
        Lazy lazy = DataStores.lazyValue;
        // A luminance below 0.5 marks the color dark. For example, black (luminance 0) is dark and
        // white (luminance 1) is not.
        this.isDark = (ColorUtils.calculateLuminance(this.color) < 0.5d ? 1 : 0) != 0;
        this.resolverClass = resolver.getClass();
    }

    /**
     * Reads from colorLazy, not from the color field. The first call runs the lazy initializer,
     * and later calls reuse its result.
     */
    public final int colorInt() {
        return ((Number) this.colorLazy.getValue()).intValue();
    }

    public final String key;
    public final int color;
    public final Lazy colorLazy;
    public final boolean isDark;
    public final Class resolverClass;

}
