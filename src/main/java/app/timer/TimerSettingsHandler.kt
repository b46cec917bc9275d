/*
 * Callback for TimerSettingsActivity whose behavior is fixed by code. Code 0 opens
 * SelectRingtoneActivity with the selected ringtone's id. Any other code loads a
 * TimerSettingsModel argument into the view model and screen, or, for null, sets volume to
 * maxProgress. Ringtone selection runs in a coroutine on the io dispatcher, so it may finish after
 * invoke returns.
 */
package app.timer

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.welrovan.android.fenlerix.data.model.TimerSettingsModel
import com.welrovan.android.fenlerix.presentation.alarm.ui.SelectRingtoneActivity
import com.welrovan.android.fenlerix.presentation.timer.ui.TimerSettingsActivity
import fenlerix.timer.selectRingtoneFromList
import kotlinx.coroutines.launch

class TimerSettingsHandler(activity: TimerSettingsActivity, code: Int) : (Any?) -> Unit {
    private val activity = activity
    private val code = code

    override fun invoke(p1: Any?): Unit {
        when (code) {
            0 -> {
                var intent = Intent(activity, SelectRingtoneActivity::class.java).apply {
                    // The extra is null when no ringtone is selected.
                    putExtra(
                        "selected ringtone id",
                        activity.getViewModel().selectedRingtone?.id
                    )
                }
                // Nothing starts while activityLauncher is null.
                activity.activityLauncher?.launch(intent)
            }
            else -> {
                // The let block ends with a non-null string, so the run branch runs only when p1
                // is null.
                var it = ((p1 as TimerSettingsModel?)?.let { it ->
                    activity.getViewModel().setDuration(
                        Pair(
                            it.dismissTime,
                            it.dismissTimeUnit
                        )
                    )
                    // The same vibrate value also sets the toggle below, keeping the view model
                    // and the switch in step.
                    activity.getViewModel().vibrationEnabled.set(it.vibrate)
                    activity.getViewModel().setVolumeProgress(it.volumeLevel)
                    activity.getViewModel().viewModelScope.launch(activity.getViewModel().dispatcher.io) {
                        selectRingtoneFromList(
                            viewModel = activity.getViewModel(),
                            restored = it
                        )
                    }
                    activity.getBinding().toggle.isChecked = it.vibrate

                    // Reads back the progress stored by setVolumeProgress so the seek bar shows
                    // exactly that value.
                    val mProgress = activity.getViewModel().volumeProgress.get()
                    activity.getBinding().seekBar.setProgress(mProgress, false)
                    activity.getViewModel().setVolumeProgress(mProgress)
                    it.toString()
                }) ?: run {
                    activity.getViewModel().viewModelScope.launch(activity.getViewModel().dispatcher.io) {
                        selectRingtoneFromList(
                            viewModel = activity.getViewModel(),
                            restored = null
                        )
                    }
                    // The false argument sets the progress without animation.
                    activity.getBinding().seekBar.setProgress(
                        activity.getViewModel().maxProgress,
                        false
                    )
                    activity.getViewModel().setVolumeProgress(
                        activity.getViewModel().maxProgress
                    )
                    activity.getViewModel().maxProgress
                }
            }
        }

    }
}
