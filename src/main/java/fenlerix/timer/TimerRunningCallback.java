/*
 * Property-change callback that branches on stateFlag. When the flag is true it launches
 * RefreshClosure in the view model's scope on the io dispatcher. When it is false it calls
 * ServiceUtils.syncTimerService with the application. CountdownTicker sets the flag false on each
 * tick and true on finish.
 */
package fenlerix.timer;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import services.ServiceUtils;

public final class TimerRunningCallback extends Observable.OnPropertyChangedCallback {
    public final TimerViewModel2 viewModel;

    public TimerRunningCallback(TimerViewModel2 viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        TimerViewModel2 viewModel = this.viewModel;
        if (viewModel.stateFlag.get()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher.io,
                    CoroutineStart.DEFAULT, new RefreshClosure(viewModel, null));
        } else {
            ServiceUtils.syncTimerService(viewModel.app);
        }
    }
}
