/*
 * Ease-out curve that starts fast and stops gently: 0 maps to 0, 1 to 1, and 0.5 to 0.96875.
 */
package ui.animation;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    // 1 + (f - 1)^5
    @Override
    public final float getInterpolation(float f) {
        float f2 = f - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }
}
