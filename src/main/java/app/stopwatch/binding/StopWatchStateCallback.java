/*
 * Data-binding callback that redraws the circular dots progress when its stop-watch state changes.
 * A reset sets the cleared marker, while any other state, or no state at all, copies the current
 * seconds value.
 */
package app.stopwatch.binding;

import androidx.databinding.Observable;

import com.welrovan.android.fenlerix.data.model.StopWatchState;
import com.welrovan.android.fenlerix.presentation.stopwatch.ui.CircularDotsProgress;

public final class StopWatchStateCallback extends Observable.OnPropertyChangedCallback {

    public final CircularDotsProgress clockProgress;

    public StopWatchStateCallback(CircularDotsProgress circularDotsProgress) {
        this.clockProgress = circularDotsProgress;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        int progress;

        CircularDotsProgress circularDotsProgress = this.clockProgress;
        // The state is read from the view's own observable rather than from the sender, so the
        // callback ignores which property fired.
        StopWatchState stopWatchState = (StopWatchState) circularDotsProgress.getStopWatchState().get();
        if (stopWatchState != null) {
            switch (stopWatchState) {
                case RESET:
                    // -1 marks the progress as cleared.
                    progress = -1;
                    break;
                default:
                    progress = circularDotsProgress.getTimeInSec().get();
                    break;
            }
        } else {
            progress = circularDotsProgress.getTimeInSec().get();
        }
        circularDotsProgress.progress = progress;
        // Assigning the field alone does not redraw the view; invalidate requests the redraw.
        circularDotsProgress.invalidate();
    }
}
