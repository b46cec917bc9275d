package alarm.viewmodel

import app.alarm.callAlarmRepository
import com.bumptech.glide.e_2
import com.welrovan.android.fenlerix.data.model.toRinToneModel
import kotlinx.coroutines.withContext

/**
 * A new alarm's ringtones: the repository's list (read on io) with the default tone put in front is handed to the
 * screen through ringtoneList, and the first stored ringtone (index 1), or the default tone when none is stored,
 * becomes the alarm's ringtone, as loadAlarmDetails does when no alarm is stored.
 */
suspend fun AlarmEditViewModel.applyRingtones() {
    val ringtones = withContext(dispatcher.io) {
        getAllRingToneListUseCase.callAlarmRepository(4).successValue()?.map { it.toRinToneModel() }
    }?.toMutableList() ?: return
    ringtones.add(0, e_2.N(app))
    ringtoneList.postValue(ringtones)
    setRingtone(ringtones.getOrElse(1) { ringtones[0] })
}
