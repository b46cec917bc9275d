/*
 * Derives a palette of evenly spaced hues from one seed color. The seed's saturation and lightness
 * are each lowered by 0.03, with a floor of zero. Each palette entry then keeps those values and
 * moves the hue by a fixed step.
 */
package theme.color;

import androidx.core.graphics.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class ColorPalette {

    /**
     * The adjusted seed in HSL form. Every entry starts from a copy of it, so this array is never
     * changed after construction.
     */
    public final float[] hsl;
    public final int[] colors;
    /**
     * 360 divided by size, in degrees. A size of 0 gives an infinite step and an empty color
     * array, and a negative size fails when the array is allocated.
     */
    public final float hueStep;
    public static final int[] hueOrder;
    public static final LinkedHashMap cache;

    static {
        hueOrder = new int[]{0, 10, 6, 1, 9, 2, 8, 5, 7, 4, 3};
        cache = new LinkedHashMap<>();
    }

    public ColorPalette(int seedColor, int size) {
        this.hueStep = 360.0f / (float) size;
        this.colors = new int[size];

        float[] tmp = new float[3];
        ColorUtils.colorToHSL(seedColor, tmp);
        tmp[1] = Math.max(0.0f, tmp[1] - 0.03f);
        tmp[2] = Math.max(0.0f, tmp[2] - 0.03f);
        this.hsl = tmp;

        // Example with size 4 and a seed hue of 300: the step is 90, and the hues 300, 30 (390
        // wrapped), 120 and 210 go into colors[3], colors[2], colors[1] and colors[0].
        for (int i = 0; i < size; i++) {
            float[] hslArr = Arrays.copyOf(this.hsl, this.hsl.length);
            Intrinsics.checkNotNullExpressionValue(hslArr, "copyOf(...)");
            float newHue = (this.hueStep * i) + hslArr[0];
            hslArr[0] = newHue;
            // The hue is below seed hue + 360 for every i, so one subtraction is enough. A hue of
            // exactly 360 is left as it is, because the test is strictly greater.
            if (newHue > 360.0f) hslArr[0] -= 360.0f;
            // Fills the array from the end, so colors[0] holds the largest hue offset.
            this.colors[size - 1 - i] = ColorUtils.HSLToColor(hslArr);
        }
    }
}
