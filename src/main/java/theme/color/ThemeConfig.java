/*
 * Holds a theme's key, its AppTheme, an optional Function2 fallback and an argument list. Key,
 * engine and args must not be null, but fallback may be null.
 */
package theme.color;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ThemeConfig {

    public ThemeConfig(String key, AppTheme engine, Function2 fallback, List args) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(args, "args");
        this.key = key;
        this.engine = engine;
        this.fallback = fallback;
        this.args = args;
    }

    /**
     * Bit 4 of the mask replaces fallback with null, and bit 8 replaces the list with an empty
     * list. For example, a mask of 12 ignores both arguments and gives a config with no fallback
     * and no args.
     */
    public ThemeConfig(String str, AppTheme appTheme, Function2 fallback, List list, int i) {
        this(str, appTheme, (i & 4) != 0 ? null : fallback, (i & 8) != 0 ? EmptyList.INSTANCE : list);
    }

    public final String key;
    public final AppTheme engine;
    public final Function2 fallback;
    public final List args;
}
