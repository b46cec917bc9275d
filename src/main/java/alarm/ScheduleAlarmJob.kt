/*
 * Loads the alarm's snooze slot on the background dispatcher, then launches the notification
 * coroutine for it on the main scope.
 */
package alarm

import app.model2.Slot
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("unused")
suspend fun AlarmScheduler.scheduleAlarmJob(
    triggerAtTimestamp: Long,
    alarmId: Int,
    enabled: Boolean,
) {
    val fetched: Slot? = withContext(dispatchers.background) { loadAlarmRecordJob(alarmId) }
    // The slot id falls back to 0 when no slot is found.
    mainScope.launch { SnoozeNotificationCoroutine(this@scheduleAlarmJob, triggerAtTimestamp, alarmId, fetched?.first ?: 0, enabled)() }
}
