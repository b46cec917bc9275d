/*
 * Holds mutable drawing state for one arc: an anti-aliased Paint, two Paths, a color, scale, size,
 * start angle and sweep, plus a variant enum chosen by kind. Callers change the numbers through
 * setters and read them and the shared Paint and Path objects through getters. In every accessor
 * both switch branches do the same thing, so the result never depends on kind.
 */
package resources;

import android.graphics.Paint;
import android.graphics.Path;

import app.drawing.StrokeAlignment;

import com.android.weather.presentation.ui.customview.AppCardView;

public final class ArcRenderState {
    public int color;
    public final int kind;
    public final Paint paint;
    public float scale;
    public final Path secondPath;
    public float size;
    public float startAngle;
    public final Path strokePath;
    public float sweep;
    public final Enum variant;

    // kind 1 takes its variant from StrokeAlignment and the launcher card's color; any other kind uses RingPart
    public ArcRenderState(int variantIndex, int kind) {
        // Both branches set identical defaults; only the enum type of variant differs.
        this.kind = kind;
        if (kind != 1) {
            // variantIndex must be a valid ordinal of the chosen enum, or values()[variantIndex]
            // throws ArrayIndexOutOfBoundsException.
            this.variant = RingPart.values()[variantIndex];
            this.color = AppCardView.defaultColor;
            this.scale = 1.0f;
            // -1 is the starting value for both angles until a setter replaces it; size has no
            // initializer and so starts at 0.
            this.startAngle = -1.0f;
            this.sweep = -1.0f;
            // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
            this.paint = new Paint(1);
            // The Paint and both Paths are created once and are final, so callers reuse and mutate
            // the same objects rather than replacing them.
            this.strokePath = new Path();
            this.secondPath = new Path();
            return;
        }
        // Because variant is typed as plain Enum, callers must check kind before casting it to
        // StrokeAlignment or RingPart.
        this.variant = StrokeAlignment.values()[variantIndex];
        // The launcher card (custom_view.AppCardView) is not in the first commit; it takes the weather card's colour.
        this.color = AppCardView.defaultColor;
        this.scale = 1.0f;
        this.startAngle = -1.0f;
        this.sweep = -1.0f;
        this.paint = new Paint(1);
        this.strokePath = new Path();
        this.secondPath = new Path();
    }

    /**
     * Returns size for any kind; it reads 0 until setSize is called.
     */
    public final float getSize() {
        switch (kind) {
            case 0:
                return size;
            default:
                return size;
        }
    }

    public final float getSweep() {
        switch (kind) {
            case 0:
                return sweep;
            default:
                return sweep;
        }
    }

    public final float getStartAngle() {
        switch (kind) {
            case 0:
                return startAngle;
            default:
                return startAngle;
        }
    }

    /**
     * Returns the live Path object, so any edits made by the caller show up in later draws.
     */
    public final Path getSecondPath() {
        switch (kind) {
            case 0:
                return secondPath;
            default:
                return secondPath;
        }
    }

    public final Paint getPaint() {
        switch (kind) {
            case 0:
                return paint;
            default:
                return paint;
        }
    }

    public final Path getStrokePath() {
        switch (kind) {
            case 0:
                return strokePath;
            default:
                return strokePath;
        }
    }

    public final void setScale(float scale) {
        switch (kind) {
            case 0:
                this.scale = scale;
                return;
            default:
                this.scale = scale;
                return;
        }
    }

    public final void setSize(float size) {
        switch (kind) {
            case 0:
                this.size = size;
                return;
            default:
                this.size = size;
                return;
        }
    }

    public final void setSweep(float sweep) {
        switch (kind) {
            case 0:
                this.sweep = sweep;
                return;
            default:
                this.sweep = sweep;
                return;
        }
    }

    /**
     * color is public and has no getter here, so readers access the field directly.
     */
    public final void setColor(int color) {
        switch (kind) {
            case 0:
                this.color = color;
                return;
            default:
                this.color = color;
                return;
        }
    }

    public final void setStartAngle(float startAngle) {
        switch (kind) {
            case 0:
                this.startAngle = startAngle;
                return;
            default:
                this.startAngle = startAngle;
                return;
        }
    }
}
