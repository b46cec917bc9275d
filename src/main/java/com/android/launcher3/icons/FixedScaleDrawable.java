package com.android.launcher3.icons;

import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * The foreground of the adaptive wrapper icon (LawnchairIconProvider.createWrapperIcon): draws the drawable set into it
 * at a fixed scale about its centre, so that a plain icon fits inside the adaptive mask.
 */
public class FixedScaleDrawable extends DrawableWrapper {
    private static final float SCALE = .7f * (1f / (1 + 2 * AdaptiveIconDrawable.getExtraInsetFraction()));

    public FixedScaleDrawable() {
        super(new ColorDrawable());
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.scale(SCALE, SCALE, getBounds().exactCenterX(), getBounds().exactCenterY());
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
