/*
 * Data-binding callback that, whenever the seconds observable changes, copies its value into the
 * circular progress view and invalidates it to redraw, whatever the stop-watch state.
 */
package app.stopwatch.binding;

import androidx.databinding.Observable;

import com.welrovan.android.fenlerix.presentation.stopwatch.ui.CircularDotsProgress;

public final class TimeInSecCallback extends Observable.OnPropertyChangedCallback {

    public final CircularDotsProgress clockProgress;

    public TimeInSecCallback(CircularDotsProgress circularDotsProgress) {
        this.clockProgress = circularDotsProgress;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        this.clockProgress.progress = this.clockProgress.getTimeInSec().get();
        this.clockProgress.invalidate();
    }
}
