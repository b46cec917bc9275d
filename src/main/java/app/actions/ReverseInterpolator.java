/*
 * Runs another interpolator backwards in time by feeding it 1 - f, so an input of 0.25 reads the
 * curve at 0.75.
 */
package app.actions;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class ReverseInterpolator implements Interpolator {
    public final Interpolator interpolator;

    public ReverseInterpolator(PathInterpolator interpolator) {
        this.interpolator = interpolator;

    }

    @Override
    public final float getInterpolation(float f) {
        return this.interpolator.getInterpolation(1 - f);
    }
}
