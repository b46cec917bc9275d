package result

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.welrovan.android.fenlerix.data.model.RingToneModel
import fenlerix.timer.TimerSettingsViewModel
import alarm.viewmodel.SnoozeProgressUpdater
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity
import support.CoreUtils

/**
 * Receives what a screen opened for a result hands back; the code says which screen asked. 19: the timer settings
 * screen gets the ringtone picked in the ringtone list (result code 1002, extra "select ringtone") and selects it in
 * its view model (the one the screen created, taken from the activity's view-model store). 18: the alarm editor
 * gets the same result from SelectRingtoneActivity: the ringtone becomes the alarm's and "selected_volume_level" its
 * volume.
 */
class ActivityResultHandler(private val activity: AppCompatActivity, private val code: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (code) {
            18 -> {
                if (result.resultCode != 1002) return
                val extras = result.data?.extras ?: return
                @Suppress("DEPRECATION")
                val ringtone = extras.get("select ringtone") as? RingToneModel ?: return
                val viewModel = (activity as AddAlarmActivity).viewModel
                viewModel.setRingtone(ringtone)
                CoreUtils.launch(viewModel.mainScope, null, null, SnoozeProgressUpdater(extras.getInt("selected_volume_level"), viewModel, null), 3)
            }
            19 -> {
                if (result.resultCode != 1002) return
                @Suppress("DEPRECATION")
                val ringtone = result.data?.extras?.get("select ringtone") as? RingToneModel ?: return
                ViewModelProvider(activity)[TimerSettingsViewModel::class.java].selectRingtone(ringtone)
            }
        }
    }
}
