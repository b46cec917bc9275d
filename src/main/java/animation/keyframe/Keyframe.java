/*
 * Holds one animation segment: start and end values, the frame where it begins and optionally
 * ends, and either a single interpolator or separate x and y interpolators. getStartProgress and
 * getEndProgress turn those frames into fractions of frameRange's l to m span, computing each once
 * and caching it. Keyframes built from one value or from two A0.c_2 values have no frameRange, so
 * they cover the whole 0 to 1 range, and with no interpolators isConstant reports true.
 */
package animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import t0.j_2;

public class Keyframe {
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public Float endFrame;
    public PointF endPoint = null;
    public Object endValue;
    public final j_2 frameRange;
    public final Object startValue;
    /**
     * Float.MIN_VALUE marks a progress that has not been computed yet; the getters replace it on
     * their first call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startPoint = null;
    public int startFrameIndex = 784923401;
    public int endFrameIndex = 784923401;
    public final float startFrame;
    public float startProgressCache = -3.9876458E6f;
    public float endProgressCache = -3.9876458E6f;

    public Keyframe(j_2 composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.frameRange = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Per-axis constructor: the single interpolator stays null and endFrame is null, so
     * getEndProgress yields 1.
     */
    public Keyframe(j_2 composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.frameRange = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.interpolator = null;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(j_2 composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.frameRange = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe: the same value at both ends, no frameRange and no interpolators, so
     * progress spans 0 to 1 and isConstant is true.
     */
    public Keyframe(Object value) {
        this.frameRange = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(A0.c_2 startValue, A0.c_2 endValue) {
        this.frameRange = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getStartProgress() {
        if (this.frameRange == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Example: l = 0, m = 100 and startFrame = 25 give 0.25; if m equals l, the float
            // division gives infinity or NaN.
            this.startProgress = (this.startFrame - this.frameRange.l) / (this.frameRange.m - this.frameRange.l);
        }
        return this.startProgress;
    }

    public final float getEndProgress() {
        if (this.frameRange == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Adds the segment length, as a fraction of the span, to the start; continuing the
                // example, endFrame = 50 gives 0.25 + 25 / 100 = 0.5.
                this.endProgress = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / (this.frameRange.m - this.frameRange.l));
            }
        }
        return this.endProgress;
    }

    public final boolean isConstant() {
        // True only when all three interpolators are null, as with the two value-only
        // constructors.
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
