/*
 * Stores the given time's day of week in alarmId, then hands its "MMM d" text to formatDateLabel
 * on the main dispatcher.
 */
package alarm.viewmodel

import app.alarm.notification.TimeUtils
import kotlinx.coroutines.withContext

suspend fun AlarmEditViewModel.loadDateLabel(currentMillis: Long) {
    alarmId = TimeUtils.dayOfWeekOf(currentMillis)
    val dateText = TimeUtils.formatDate("MMM d", currentMillis)
    withContext(dispatcher.main) { formatDateLabel(dateText) }
}
