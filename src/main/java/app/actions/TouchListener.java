/*
 * Touch listener with three behaviors by kind. Kind 0 removes a HomeChooser overlay view when a
 * touch lands outside it. Kind 1 hands the event to AllAppsContainerView.handleTouch, and other
 * kinds to SlidingOverlay.dispatchTouch, returning their result.
 */
package app.actions;

import android.view.MotionEvent;
import android.view.View;

import com.android.launcher3.allapps.AllAppsContainerView;
import com.welrovan.android.sidebar.SlidingOverlay;

import di.module.Intrinsics;

public final class TouchListener implements View.OnTouchListener
{
    public final Object target;
    public final int kind;
    public TouchListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        int kind = this.kind;
        Object target = this.target;
        switch (kind)
        {
            case 0:
                HomeChooser chooser=((HomeChooser)target);
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                Intrinsics.checkNotNullParameter(view, "view1");
                Intrinsics.checkNotNullParameter(event, "motionEvent");
                // Action 4 is MotionEvent.ACTION_OUTSIDE. The view is removed first, and then
                // overlayAttached is reset to false.
                if (event.getAction() == 4)
                {
                    chooser.removeViewSafely(view);
                    chooser.overlayAttached.set(false);
                }
                // Kind 0 never consumes the event, whatever the action.
                return false;
            case 1: return AllAppsContainerView.handleTouch((AllAppsContainerView) target,view,event);
            default: return SlidingOverlay.dispatchTouch((SlidingOverlay)target,view,event);
        }
    }
}
