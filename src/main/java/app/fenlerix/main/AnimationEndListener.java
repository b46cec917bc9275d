/*
 * Animator listener whose end callback only defers to the adapter's default behaviour and adds no
 * work of its own.
 */
package app.fenlerix.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
