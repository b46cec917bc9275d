/*
 * Property-change callback that posts LoadAlarmSnooze on the EventBus on every change and then
 * recomputes enabledFlag from pickerState. enabledFlag is false while pickerState is 1 or 2 and
 * true for any other value, such as the -1 set when a countdown finishes.
 */
package fenlerix.timer;

import androidx.databinding.Observable;

import events.EventBus;
import events.LoadAlarmSnooze;

public final class ResetEnabledCallback extends Observable.OnPropertyChangedCallback {
    public final TimerViewModel2 viewModel;

    public ResetEnabledCallback(TimerViewModel2 viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        EventBus.post(LoadAlarmSnooze.INSTANCE);
        TimerViewModel2 viewModel = this.viewModel;
        viewModel.enabledFlag.set(viewModel.pickerState.get() != 1 && viewModel.pickerState.get() != 2);
    }
}
