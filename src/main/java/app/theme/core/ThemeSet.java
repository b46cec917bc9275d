/*
 * Defines six theme roles and picks one from a set of flag bits. The bits come from themeFlags on
 * the GestureHandler instance obtained for a context. resolveTheme fetches those flags and
 * resolveFlags maps them to a role getter. getBaseTheme and getDefaultTheme are aliases for the
 * fallback and plain roles.
 */
package app.theme.core;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public interface ThemeSet {
    default int getBaseTheme() {
        return getFallbackTheme();
    }

    default int getDefaultTheme() {
        return getPlainTheme();
    }

    int getDialogTheme();

    int getFallbackTheme();

    int getFloatingTheme();

    int getNoActionBarTheme();

    int getPlainTheme();

    int getTransparentTheme();

    // Picks a theme from the flag bits 0x2, 0x4, 0x8 and 0x40
    default int resolveFlags(int i) {
        GestureHandler.Companion.getClass();
        boolean dark = (i & 4) != 0;
        boolean transparent = (i & 2) != 0;
        // The 0x8 bit only counts when 0x4 is also set; flags of 8 alone fall through to the plain
        // theme.
        boolean noActionBar = dark && (i & 8) != 0;
        boolean useDefault = (i & 0x40) != 0;
        // Checks run in priority order. Flags 0x4|0x8|0x2 = 14 give the dialog theme, 0x4|0x40 =
        // 68 give the base theme, 0x2 alone gives the transparent theme and 0 gives the plain
        // theme.
        return noActionBar && transparent ? getDialogTheme()
                : noActionBar ? getNoActionBarTheme()
                : dark && useDefault ? getBaseTheme()
                : dark && transparent ? getFloatingTheme()
                : dark ? getFallbackTheme()
                : useDefault ? getDefaultTheme()
                : transparent ? getTransparentTheme() : getPlainTheme();
    }

    default int resolveTheme(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return resolveFlags(((GestureHandler) GestureHandler.Companion.getInstance(context)).themeFlags);
    }
}
