/*
 * Fetches all ringtones, converts each with toRinToneModel and posts the list. Nothing is posted
 * when no success value comes back, and no dispatcher switch is made.
 */
package alarm.viewmodel

import app.alarm.callAlarmRepository
import alarm.viewmodel.RingtonePreviewViewModel as RingtoneViewModel
import com.welrovan.android.fenlerix.data.model.toRinToneModel

suspend fun RingtoneViewModel.loadRingtonesForUi() {
    getAllRingToneListUseCase.callAlarmRepository(4).successValue()?.map {
        it.toRinToneModel()
    }?.let {
        ringtoneLiveData.postValue(it)
    }
}
