package ch.android.launcher.colors;

import android.graphics.Color;

import theme.color.ThemeConfig;

/**
 * A picked colour that is partly see-through: saved as
 * "ch.android.launcher.colors.ARGBColorResolver|a|r|g|b" (ColorProvider.putColor writes it when the
 * alpha is below 255).
 */
public class ARGBColorResolver extends RGBColorResolver {

    public ARGBColorResolver(ThemeConfig config) {
        super(config);
    }

    @Override
    public int resolveColor() {
        return Color.argb(part(0), part(1), part(2), part(3));
    }

    @Override
    public String getDisplayName() {
        return String.format("#%08X", resolveColor());
    }
}
