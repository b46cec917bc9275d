/*
 * Draws a three-point chevron whose middle point and end points trade heights as progress moves,
 * so one drawable can show a down-pointing V, a flat line or an up-pointing caret. The constructor
 * takes colors and sizes from the theme and resources. setProgress and setAlpha store their value
 * and invalidate, and draw rebuilds the shared path from the current bounds on every pass. An
 * optional wider shadow stroke is painted under the main stroke.
 */
package app.launcher.picker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.android.launcher3.Launcher;
import com.android.launcher3.util.Themes;

import app.actions.DataStores;

public final class ChevronDrawable extends Drawable {

    public final Paint shadowPaint;
    public final Paint strokePaint;
    public final Path path;
    public final int size;
    public final boolean shadowEnabled;
    public float progress;

    /**
     * Stroke and shadow widths come from dimension resources; the stroke color is the workspace
     * text color when the context belongs to a Launcher, otherwise the platform primary text
     * color.
     */
    public ChevronDrawable(Context context) {
        progress = 0.5F;
        shadowPaint = new Paint();
        strokePaint = new Paint();
        path = new Path();
        
        Resources resources = context.getResources();
        int strokeWidth = resources.getDimensionPixelSize(2131165272);
        int spotShadowSize = resources.getDimensionPixelSize(2131165270);

        Launcher launcher = Launcher.getLauncher(context);
        boolean isLauncher = launcher != null;
        int attrResId = isLauncher ? ch.android.launcher.R.attr.workspaceTextColor : android.R.attr.textColorPrimary;
        strokePaint.setColor(Themes.getAttrColor(context, attrResId));
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth((float) strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        shadowPaint.setColor(resources.getColor(2131099906));
        shadowPaint.setAlpha(Themes.getAlpha(context, android.R.attr.spotShadowAlpha));
        shadowPaint.setAntiAlias(true);
        // The shadow is the main stroke plus spotShadowSize on each side, e.g. a 4 px stroke and 3
        // px shadow give 10 px, so it shows as a halo around the line.
        shadowPaint.setStrokeWidth((float)(spotShadowSize * 2 + strokeWidth));
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeCap(Paint.Cap.ROUND);
        shadowPaint.setStrokeJoin(Paint.Join.ROUND);
        // A shadow is drawn only inside a Launcher whose theme says workspace text is not dark; in
        // any other context shadowEnabled stays false.
        boolean drawShadow = false;
        if (isLauncher) {
            boolean autoShadows = Themes.getAttrBoolean(context, ch.android.launcher.R.attr.isWorkspaceDarkText);
            if (!autoShadows) {
                drawShadow = true;
            }
        }
        shadowEnabled = drawShadow;
        size = resources.getDimensionPixelSize(2131165271);
    }

    /**
     * Any float is stored as given: 0 points the chevron down, 1 points it up, 0.5 draws it flat.
     */
    public final void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn once setAlpha has made the stroke fully transparent.
        if (Float.compare(strokePaint.getAlpha(), 0.0F) == 0) {
            return;
        } else {
            // The area is inset by half the shadow stroke on every side so the widest stroke stays
            // inside the bounds.
            float deltaX = (float)getBounds().width() - shadowPaint.getStrokeWidth();
            float deltaY = (float)getBounds().height() - shadowPaint.getStrokeWidth();
            float startX = (float)getBounds().left + shadowPaint.getStrokeWidth() / 2.0F;
            float startY = (float)getBounds().top + shadowPaint.getStrokeWidth() / 2.0F;
            // endX is half the inset height and is the full vertical travel of the points;
            // (progress - 1) / -1 below equals 1 - progress. Example: height 100 and shadow stroke
            // 10 give deltaY 90, endX 45, startY 5; at progress 0 the ends sit at 5 and the middle
            // at 50, at 0.5 all three sit at 27.5.
            float endX = deltaY - deltaY / 4.0F * 2.0F;
            path.reset();
            path.moveTo(startX, startY + endX * (1.0F - (progress - 1.0F) / -1.0F));
            path.lineTo(startX + deltaX / 2.0F, startY + (progress - 1.0F) / -1.0F * endX);
            path.lineTo(startX + deltaX, startY + endX * (1.0F - (progress - 1.0F) / -1.0F));
            // The shadow goes first so the stroke is painted on top of it.
            if (shadowEnabled) {
                canvas.drawPath(path, shadowPaint);
            }

            canvas.drawPath(path, strokePaint);
            return;
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * One alpha is applied to both paints, replacing the theme shadow alpha set in the
     * constructor.
     */
    @Override
    public final void setAlpha(int alpha) {
        strokePaint.setAlpha(alpha);
        shadowPaint.setAlpha(alpha);
        invalidateSelf();
    }

    /**
     * Width and height share one dimension resource, so the intrinsic size is square.
     */
    @Override
    public final int getIntrinsicHeight() {
        return size;
    }

    @Override
    public final int getIntrinsicWidth() {
        return size;
    }
}
