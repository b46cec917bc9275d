package ch.android.launcher.colors;

import android.graphics.Color;

import theme.color.ColorResolver;
import theme.color.ThemeConfig;

/**
 * A colour the user picked, kept as its red, green and blue parts: saved as
 * "ch.android.launcher.colors.RGBColorResolver|r|g|b" (ColorProvider.putColor) and built again
 * from those arguments by AppTheme.getResolver.
 */
public class RGBColorResolver extends ColorResolver {

    public RGBColorResolver(ThemeConfig config) {
        super(config);
    }

    /** The argument at [index] as a colour part (0 to 255). */
    protected int part(int index) {
        return Integer.parseInt(String.valueOf(config.args.get(index)).trim());
    }

    @Override
    public int resolveColor() {
        return Color.rgb(part(0), part(1), part(2));
    }

    @Override
    public String getDisplayName() {
        return String.format("#%06X", resolveColor() & 0xFFFFFF);
    }
}
