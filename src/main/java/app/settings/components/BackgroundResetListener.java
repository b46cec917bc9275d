/*
 * Restores a view's background to the host's backgroundRes resource once an animation finishes.
 */
package app.settings.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import ch.android.launcher.settings.ui.AlarmModel;

public final class BackgroundResetListener extends AnimatorListenerAdapter {
    public final AlarmModel host;
    public final View view;

    public BackgroundResetListener(AlarmModel block, View view) {
        this.host = block;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {

        // The resource is read when the animation ends, not at construction, so any change to
        // backgroundRes made during the animation is the one applied.
        int i = this.host.backgroundRes;
        this.view.setBackgroundResource(i);
    }
}
