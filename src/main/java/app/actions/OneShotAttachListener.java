/*
 * Runs an action once, the first time the stored view attaches to a window, and then unregisters
 * itself; if a detach comes first, it unregisters without running the action. Because it removes
 * itself from the stored view, it must be added to that same view.
 */
package app.actions;

import android.view.View;

import com.android.launcher3.allapps.AllAppsRecyclerView;

import di.module.Intrinsics;

public final class OneShotAttachListener implements View.OnAttachStateChangeListener {
    public final Runnable action;
    public final View view;

    public OneShotAttachListener(AllAppsRecyclerView view, com.android.launcher3.allapps.a_2 runnable) {
        this.action = runnable;
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        Intrinsics.checkParameter(view, "v");
        this.action.run();
        this.view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Intrinsics.checkParameter(view, "v");
        this.view.removeOnAttachStateChangeListener(this);
    }
}
