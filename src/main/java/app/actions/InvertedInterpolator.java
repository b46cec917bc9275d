/*
 * Flips another interpolator's output by returning 1 minus its value, so a curve that gives 0.2 at
 * some input gives 0.8 there.
 */
package app.actions;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InvertedInterpolator implements Interpolator {
    public final Interpolator interpolator;

    public InvertedInterpolator(PathInterpolator interpolator) {
        this.interpolator = interpolator;

    }

    @Override
    public final float getInterpolation(float f) {
        return 1 - this.interpolator.getInterpolation(f);
    }
}
