package alarm.viewmodel

import alarm.call
import app.alarm.callAlarmRepository
import app.abtest.FeatureFlags
import logging.AppLogger
import app.datastore.PreferencesAccess
import com.bumptech.glide.e_2
import com.google.gson.Gson
import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.data.model.DaysOfWeek
import com.welrovan.android.fenlerix.data.model.DefaultAlarm
import com.welrovan.android.fenlerix.data.model.RingtoneDto
import com.welrovan.android.fenlerix.data.model.toRinToneModel
import app.model2.JobSpec
import java.util.concurrent.TimeUnit

suspend fun AddDefaultAlarmsCoroutine(viewModel: AlarmViewModel) {
    // Default alarms are added at most once per install.
    if (viewModel.prefs.sharedPreferences.getBoolean("isDefaultAlarmsAdded", false)) return
    val task = viewModel.getAllAlarmsUseCase.loadAlarms()
    // If alarms already exist, both flags are set so defaults are never inserted and the preview
    // counts as shown.
    if (task.successValue()?.isNotEmpty() == true) {
        viewModel.prefs.putBoolean("isDefaultAlarmsAdded", true)
        PreferencesAccess.saveBoolean("isDefaultAlarmsPreviewShown", true)
        return
    }
    val data = FeatureFlags.getString("default_alarms_list")
    // Gson returns null for an empty or missing flag value, and the loop then throws.
    val alarms: Array<DefaultAlarm> = Gson().fromJson(
        data, Array<DefaultAlarm>::class.java
    )
    for (defaultAlarm in alarms) {
        // Day indices run from 0 to 6, so indices 1 to 5 are the weekdays and 0 and 6 are the
        // weekend.
        val dayOfWeek = DaysOfWeek(0)
        if (defaultAlarm.weekdays) {
            for (i in 1..5) {
                dayOfWeek[i] = true
            }
        } else {
            dayOfWeek[0] = true
            dayOfWeek[6] = true
        }
        val list = try {
            // Ringtones are reloaded for every default alarm.
            viewModel.getAllRingToneListUseCase.callAlarmRepository(4)
                .successValue<List<RingtoneDto>>()?.map { it.toRinToneModel() }
        } catch (e: Exception) {
            val message = e.message ?: "exception occured in getAllRingToneListUseCase.run"
            AppLogger.logError("BindingAdapter", "getAllRingToneListUseCase run", message)
            // A failed load leaves an empty list, which takes the fallback below.
            emptyList()
        }
        // Falls back to the default ringtone when no ringtone could be loaded
        val ringtone = list?.firstOrNull() ?: e_2.N(viewModel.context)

        // JobSpec is Java: positional, in its column order (jobId 0 lets Room assign the id; the
        // silent flag from the ringtone; retryCount -1; not repeating-active; no reminder days).
        val insert = JobSpec(
            0, defaultAlarm.alarmTitle, false, ringtone.id == -1, defaultAlarm.hour, defaultAlarm.minutes,
            0L, -1, dayOfWeek.coded, true, false, ringtone.uri.toString(), 5, AlarmType.Alarm.ordinal,
            0, 50, 30, TimeUnit.SECONDS
        )

        viewModel.alarmInsertUseCase.insertAlarm(insert)

    }
    // Recorded once the defaults are in, so alarms the user deletes later are not added again.
    viewModel.prefs.putBoolean("isDefaultAlarmsAdded", true)
    // The refresh runs even when the flag list is empty.
    viewModel.refreshAlarms(false, false, true)
}
