/*
 * Mutable pair of horizontal and vertical scale factors that defaults to 1 by 1; toString prints
 * them as, for example, 2.0x0.5.
 */
package animation.keyframe;

public final class ScaleFactor {
    public float scaleX;
    public float scaleY;

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final String toString() {
        return this.scaleX + "x" + this.scaleY;
    }
}
