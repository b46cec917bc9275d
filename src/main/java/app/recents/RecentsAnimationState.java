/*
 * Bundles what a running recents animation needs in order to finish: its controller, start and end
 * rectangles, a recycle flag and a finish callback. The app targets are handed to the superclass.
 */
package app.recents;

import android.graphics.Rect;

import com.android.quickstep.TouchInteractionService;
import com.android.systemui.shared.system.RecentsAnimationControllerCompat;
import com.android.systemui.shared.system.RemoteAnimationTargetCompat;

import java.util.function.Consumer;

/**
 * Saved state of an active recents animation
 */
public final class RecentsAnimationState extends FormatDateLabel {

    public final RecentsAnimationControllerCompat controller;
    public final Rect startRect, endRect;
    public final boolean shouldRecycle;
    public final Consumer onFinish;

    public RecentsAnimationState(RecentsAnimationControllerCompat controller,
                                 RemoteAnimationTargetCompat[] mAppTargets, Rect startRect,
                                 Rect endRect, boolean shouldRecycle, Consumer onFinish) {
        super(mAppTargets, 1);
        this.controller = controller;
        this.startRect = startRect;
        this.endRect = endRect;
        this.shouldRecycle = shouldRecycle;
        this.onFinish = onFinish;
    }

    /**
     * onFinish receives this state synchronously on the calling thread. Only then is a
     * FinishAnimationRunnable, carrying both flags and the caller's runnable, queued on
     * TouchInteractionService.EXECUTOR, so the callback always runs before the queued work.
     */
    public final void finishAnimation(final Runnable runnable, final boolean primaryFlag, final boolean secondaryFlag) {
        onFinish.accept(this);
        TouchInteractionService.EXECUTOR.execute(new FinishAnimationRunnable(this, primaryFlag, secondaryFlag, runnable));
    }
}
