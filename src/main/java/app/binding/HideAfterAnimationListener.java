/*
 * Animation listener that, when an animation ends, replays its stored animation on the stored view
 * after a 2000 ms start delay, then sets the view to GONE right after starting it; start and
 * repeat events do nothing.
 */
package app.binding;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public final class HideAfterAnimationListener implements Animation.AnimationListener {

    public final Animation animation;
    public final View view;

    public HideAfterAnimationListener(Animation animation, LinearLayout view) {

        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        this.animation.setStartOffset(2000L);
        view.startAnimation(this.animation);
        view.setVisibility(View.GONE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
