/*
 * Drawable callback for a BlurHotseat. Each invalidation of an attached drawable posts a
 * BlurHotseatInvalidator for the view, so the redraw is deferred rather than done directly.
 * Scheduling requests are null-checked and then ignored.
 */
package app.actions;

import android.graphics.drawable.Drawable;

import ch.android.launcher.BlurHotseat;

import di.module.Intrinsics;

public final class DrawableCallback implements Drawable.Callback
{
    public final BlurHotseat view;

    public DrawableCallback(BlurHotseat view) {
        this.view = view;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        Intrinsics.checkNotNullParameter(who, "who");
        DataStores.post(new BlurHotseatInvalidator(this.view,0));
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        Intrinsics.checkNotNullParameter(who, "who");
        Intrinsics.checkNotNullParameter(what, "what");

    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        Intrinsics.checkNotNullParameter(who, "who");
        Intrinsics.checkNotNullParameter(what, "what");

    }
}
