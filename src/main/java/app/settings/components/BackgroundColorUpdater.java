/*
 * Animator update listener that copies each animated value, expected to be an Integer colour, onto
 * a view's background.
 */
package app.settings.components;

import android.animation.ValueAnimator;
import android.view.View;

public final class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;

    public final View view;

    public BackgroundColorUpdater(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        int i = this.mode;
        View view = this.view;
        // Both mode values take the same path: the animated value is unboxed and applied, so a
        // value that is not an Integer throws ClassCastException on the first frame.
        switch (i) {
            case 0:
                Object animatedValue = animation.getAnimatedValue();
                view.setBackgroundColor(((Integer) animatedValue).intValue());
                return;
            default:
                Object animatedValue2 = animation.getAnimatedValue();
                view.setBackgroundColor(((Integer) animatedValue2).intValue());
                return;
        }
    }
}
