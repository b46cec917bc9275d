/*
 * Wraps a fixed value and one reusable KeyframeData. computeValueAt copies its arguments into that
 * single data object and passes it to computeValue, which here returns the stored value whatever
 * the data holds. Each call overwrites the same object, so an override of computeValue should not
 * keep the data after it returns.
 */
package animation.keyframe;

import t0.J_2;

public class KeyframeValueCalculator {
    public final KeyframeData data;
    public final Object value;

    public KeyframeValueCalculator(J_2 value) {
        this.data = new KeyframeData();
        this.value = value;
    }

    /**
     * No-argument form: computeValue returns null unless it is overridden.
     */
    public KeyframeValueCalculator() {
        this.data = new KeyframeData();
        this.value = null;
    }

    /**
     * Base behaviour ignores the data and always returns the value given at construction.
     */
    public Object computeValue(KeyframeData data) {
        return this.value;
    }

    public final Object computeValueAt(float startFrame, float endFrame, Object startValue, Object endValue, float startProgress, float endProgress, float progress) {
        this.data.startFrame = startFrame;
        this.data.endFrame = endFrame;
        this.data.startValue = startValue;
        this.data.endValue = endValue;
        this.data.startProgress = startProgress;
        this.data.endProgress = endProgress;
        this.data.progress = progress;
        return computeValue(this.data);
    }
}
