package app.binding;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.welrovan.android.fenlerix.data.model.StopWatchState;

/**
 * Callback that keeps the view blinking only while the watched field holds the PAUSE state.
 */
public final class PlayStateAnimator extends Observable.OnPropertyChangedCallback {
    public final ObservableField field;
    public final View view;

    public PlayStateAnimator(ConstraintLayout view, ObservableField field) {

        this.field = field;
        this.view = view;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Compared by reference, so only the PAUSE constant itself starts the animation; null or
        // any other state clears it.
        if (field.get() == StopWatchState.PAUSE) {
            // A fresh animation is loaded on every PAUSE change, so a repeated PAUSE notification
            // restarts it from the beginning.
            // The blink (2130771991 in the first commit) by name: anim ids can't be pinned here.
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), com.welrovan.android.fenlerix.R.anim.stopwatch_blink));
        } else {
            view.clearAnimation();
        }
    }
}
