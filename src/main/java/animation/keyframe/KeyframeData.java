/*
 * Mutable bundle of one interpolation step's frames, values and progress, which
 * KeyframeValueCalculator fills in before each computeValue call.
 */
package animation.keyframe;

public final class KeyframeData {
    public float progress;
    public float startFrame;
    public float startProgress;
    public float endFrame;
    public Object endValue;
    public Object startValue;
    public float endProgress;

    public KeyframeData() {
    }
}
