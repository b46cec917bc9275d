/*
 * A GradientDrawable subclass whose final setColor override only passes the color straight to the
 * superclass.
 */
package app.dots.internal;

import android.graphics.drawable.GradientDrawable;

public final class DotsColorDrawable extends GradientDrawable {
    @Override
    public final void setColor(int i) {
        super.setColor(i);
    }
}
