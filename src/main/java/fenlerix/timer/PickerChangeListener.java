/*
 * One value-change listener serves all three time pickers, told apart by pickerId: 0 is hours, 1
 * is minutes and any other id is seconds. Each branch stores the new value in the matching int
 * field and input string of TimerViewModel2. It then passes the full hour, minute and second
 * triple to setTime and calls refreshState.
 */
package fenlerix.timer;

import android.widget.NumberPicker;

public final class PickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final int pickerId;
    public final TimerViewModel2 viewModel;

    public PickerChangeListener(TimerViewModel2 viewModel, int pickerId) {
        this.pickerId = pickerId;
        this.viewModel = viewModel;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int pickerId = this.pickerId;
        TimerViewModel2 viewModel = this.viewModel;
        // Any id other than 0 or 1 falls through to the seconds branch, so every id lands in one
        // of the three cases.
        switch (pickerId) {
            case 0:
                {
                    viewModel.hours = newVal;
                    // The hours field is written before setTime, so the triple already holds the
                    // new value, while minutes and seconds come from the untouched fields.
                    viewModel.setTime(newVal, viewModel.minutes, viewModel.seconds);
                    viewModel.inputHours = String.valueOf(newVal);
                    viewModel.refreshState();
                    return;
                }
            case 1:
                {
                    viewModel.inputMinutes = String.valueOf(newVal);
                    viewModel.minutes = newVal;
                    viewModel.setTime(viewModel.hours, newVal, viewModel.seconds);
                    viewModel.refreshState();
                    return;
                }
            default:
                {
                    viewModel.inputSeconds = String.valueOf(newVal);
                    viewModel.seconds = newVal;
                    viewModel.setTime(viewModel.hours, viewModel.minutes, newVal);
                    viewModel.refreshState();
                    return;
                }
        }
    }
}
