/*
 * Android CountDownTimer that drives a TimerViewModel2 countdown. Every 250 ms onTick stores the
 * remaining time, steps the progress value down and formats the display text. onFinish zeroes the
 * view model's time, progress and input strings and logs a trigger event. Both callbacks also
 * write pickerState and stateFlag, which ResetEnabledCallback and TimerRunningCallback read.
 */
package fenlerix.timer;

import android.os.CountDownTimer;

import androidx.databinding.ObservableField;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class CountdownTicker extends CountDownTimer {
    public final TimerViewModel2 viewModel;

    // Ticks every 250 ms until the given duration has elapsed
    public CountdownTicker(TimerViewModel2 viewModel, long duration) {
        super(duration, 250L);
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        TimerViewModel2 viewModel = this.viewModel;
        viewModel.progressSteps = 0;
        viewModel.progressMax.set(0);
        viewModel.progressValue.set(0);
        viewModel.timerMillis = 0L;
        viewModel.inputHours = "00";
        viewModel.inputMinutes = "00";
        viewModel.inputSeconds = "00";
        viewModel.stateFlag.set(true);
        // -1 marks the finished state, while onTick sets 1 during the run.
        viewModel.pickerState.set(-1);
        TimerViewModel2.logEvent(viewModel, "MinusOne_Timer_Triggered", null, 30);
    }

    @Override
    public final void onTick(long remaining) {
        TimerViewModel2 viewModel = this.viewModel;
        viewModel.timerMillis = remaining;
        // Post-decrement: the observable receives the current step count and progressSteps then
        // drops by one, so the first tick shows the full count.
        viewModel.progressValue.set(viewModel.progressSteps--);
        ObservableField displayText = viewModel.displayText;
        Object[] args = new Object[3];
        TimeUnit unit = TimeUnit.MILLISECONDS;
        args[0] = unit.toHours(remaining);
        // Subtracting whole hours, then whole minutes, leaves the minute and second remainders.
        // For example 3 725 000 ms gives 1, 2 and 5, which is shown as "01:02.05".
        args[1] = unit.toMinutes(remaining) - TimeUnit.HOURS.toMinutes(unit.toHours(remaining));
        args[2] = unit.toSeconds(remaining) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(remaining));
        displayText.set(String.format("%02d:%02d.%02d", Arrays.copyOf(args, 3)));
        viewModel.pickerState.set(1);
        viewModel.stateFlag.set(false);
    }
}
