/*
 * Handles two callbacks from the ringtone picker, chosen by `kind`. Kind 0 saves a list of
 * ringtones through the view model's coroutine scope, keyed by the caller's "selected ringtone id"
 * extra. Any other kind returns the chosen ringtone and current volume level to the caller and
 * closes the screen.
 */
package app.alarm.ui

import alarm.viewmodel.saveRingtoneList
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.welrovan.android.fenlerix.data.model.RingToneModel
import com.welrovan.android.fenlerix.presentation.alarm.ui.SelectRingtoneActivity
import kotlinx.coroutines.launch

class RingtoneSelectionHandler(val activity: SelectRingtoneActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val ringtoneList = o as List<*>?
                activity.viewModel?.apply {
                    val ids =
                        activity.intent.getIntExtra("selected ringtone id", -1)
                    viewModelScope.launch { saveRingtoneList(ids, ringtoneList!! as List<RingToneModel>) }
                }
            }
            else -> {
                val result = Intent()
                val bundle = Bundle()
                // Set the selected Ringtone
                val ringtoneModel = o as RingToneModel?
                bundle.putParcelable("select ringtone", ringtoneModel)
                // The volume falls back to 0 when either the view model or its level is null. A
                // null ringtone is still put in the result.
                val selectedVolumeLevel = activity.viewModel?.volumeLevel?.get() ?: 0
                bundle.putInt("selected_volume_level", selectedVolumeLevel)
                result.putExtras(bundle)
                // The result code is 1002, and finishing right after this delivers the bundle to
                // the caller.
                activity.setResult(1002, result)

                activity.finish()
            }
        }
    }
}
