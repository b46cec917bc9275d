/*
 * Runs saveRingtones on the IO dispatcher, then stores its result in ringtoneList back on the
 * caller's context.
 */
package alarm.viewmodel

import alarm.viewmodel.RingtonePreviewViewModel as RingtoneViewModel
import com.welrovan.android.fenlerix.data.model.RingToneModel
import kotlinx.coroutines.withContext

suspend fun RingtoneViewModel.saveRingtoneList(apps: Int, model: List<RingToneModel>) {
    ringtoneList.set(withContext(dispatcher.io) { saveRingtones(apps, model) })
}
