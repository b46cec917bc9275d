/*
 * Keeps the view model's isIdle flag in step with its state field: when state changes, isIdle
 * becomes true unless the new state is START, RESUME or PAUSE.
 */
package app.fenlerix.stopwatch;

import androidx.databinding.Observable;

import com.welrovan.android.fenlerix.data.model.StopWatchState;

public final class IdleStateCallback extends Observable.OnPropertyChangedCallback {
    public final StopWatchViewModel viewModel;

    public IdleStateCallback(StopWatchViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override // androidx.databinding.Observable.OnPropertyChangedCallback
    public final void onPropertyChanged(Observable observable, int i2) {
        StopWatchViewModel stopWatchViewModel = this.viewModel;
        // A null state counts as idle too, because it matches none of the three running states.
        stopWatchViewModel.isIdle.set(stopWatchViewModel.state.get() != StopWatchState.START && stopWatchViewModel.state.get() != StopWatchState.RESUME && stopWatchViewModel.state.get() != StopWatchState.PAUSE);
    }
}
