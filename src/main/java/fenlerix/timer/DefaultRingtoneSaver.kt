/*
 * Saves a default ringtone only when no timer settings are stored yet. The first ringtone from the
 * repository is used, or the value of e_2.N when the list is null, empty or failed to load. The
 * choice is stored as JSON under "savedTimerSettings".
 */
package fenlerix.timer

import app.alarm.callAlarmRepository
import app.datastore.PreferencesAccess
import com.bumptech.glide.e_2
import com.google.gson.Gson
import com.welrovan.android.fenlerix.data.model.RingToneModel
import com.welrovan.android.fenlerix.data.model.TimerSettingsModel
import com.welrovan.android.fenlerix.data.model.toRinToneModel
import logging.AppLogger
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun saveDefaultRingtone(viewModel: TimerViewModel2) {
    // The preference read suspends on the current continuation; any non-null saved value means
    // settings already exist and are left untouched.
    val savedSettings = suspendCoroutineUninterceptedOrReturn<Any?> { PreferencesAccess.getString("savedTimerSettings", null, it) } as String?
    if (savedSettings != null) return

    val ringtoneList: List<RingToneModel>? = try {
        viewModel.ringtoneUseCase.callAlarmRepository(4)
            .successValue()
            ?.map { it.toRinToneModel() }
    } catch (e: Exception) {
        AppLogger.logError(
            "TimerViewModel",
            "getAllRingToneListUseCase run",
            e.message ?: "exception occured in getAllRingToneListUseCase.run"
        )
        // Returning an empty list sends a failed load to the same fallback as an empty result.
        emptyList()
    }
    val selected = if (!ringtoneList.isNullOrEmpty()) ringtoneList[0] else e_2.N(viewModel.application)
    val settings = TimerSettingsModel(selected.uri.toString())
    PreferencesAccess.saveString(
        "savedTimerSettings",
        Gson().toJson(settings)
    )
}
