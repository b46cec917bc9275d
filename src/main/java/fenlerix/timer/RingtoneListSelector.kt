/*
 * Picks the ringtone on the settings screen from the repository list, preferring the one whose URI
 * matches restored settings.
 */
package fenlerix.timer

import app.alarm.callAlarmRepository
import com.bumptech.glide.e_2
import com.welrovan.android.fenlerix.data.model.TimerSettingsModel
import com.welrovan.android.fenlerix.data.model.toRinToneModel

suspend fun selectRingtoneFromList(
    viewModel: TimerSettingsViewModel,
    restored: TimerSettingsModel?
) {
    // A null result leaves the selection unchanged.
    val list = viewModel.ringToneListUseCase.callAlarmRepository(4)
        .successValue()
        ?.map { it.toRinToneModel() }

    list?.let { mapped ->
        val finalList = ArrayList(mapped).apply {
            add(0, e_2.N(viewModel.application))
        }
        if (restored != null) {
            // Each entry whose URI string matches is selected in turn, including the prepended
            // e_2.N entry; with no match nothing is selected.
            for (rt in finalList) {
                if (rt.uri.toString() == restored.ringToneUri) {
                    viewModel.selectRingtone(rt)
                }
            }
        } else if (mapped.isNotEmpty()) {
            viewModel.selectRingtone(mapped[0])
        }
    }
}
