/*
 * Forwards seek bar progress to a view model. Action 0 sends it to SelectRingtoneActivity's
 * ringtone preview view model, and any other value sends it to TimerSettingsActivity's view model.
 * The action must match the activity passed in, or the cast fails with ClassCastException.
 */
package app.alarm.ui;

import alarm.viewmodel.RingtonePreviewViewModel;

import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.android.fenlerix.presentation.alarm.ui.SelectRingtoneActivity;
import com.welrovan.android.fenlerix.presentation.timer.ui.TimerSettingsActivity;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    // 0 for the ringtone screen, otherwise the timer settings screen
    public final int action;
    public final AppCompatActivity activity;

    public SeekBarProgressListener(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.activity = appCompatActivity;
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.action) {
            case 0:
                RingtonePreviewViewModel ringtonePreviewViewModel = ((SelectRingtoneActivity) appCompatActivity).viewModel;
                // On the ringtone screen, a null view model drops the change silently.
                if (ringtonePreviewViewModel != null) {
                    ringtonePreviewViewModel.setVolumeLevel(i);
                    return;
                }
                return;
            default:
                TimerSettingsActivity timerSettingsActivity = (TimerSettingsActivity) appCompatActivity;
                int i2 = TimerSettingsActivity.CLASS_INIT;
                timerSettingsActivity.getViewModel().setVolumeProgress(i);
                return;
        }
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
