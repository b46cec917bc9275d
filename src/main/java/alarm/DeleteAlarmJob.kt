/*
 * Cancels any snoozed alarm for the id, deletes its snooze rows through the DAO, then runs the
 * callback.
 */
package alarm

import app.alarm.db.SnoozeDaoImpl
import com.app.retrofit.network.response.Either

@Suppress("unused")
suspend fun AlarmScheduler.deleteAlarmJob(alarmId: Int, onDeletedCb: () -> Unit) {
    this.cancelSnoozedAlarm(alarmId)
    val value = (deleteSnooze.repository as SnoozeRepositoryImpl).snoozeDao as SnoozeDaoImpl
    value.deleteByAlarmId(alarmId)
    // The result is always Success, so the callback runs whenever the deletion returns without
    // throwing.
    val result = Either.Success(Unit)
    if (result.isSuccess()) {
        onDeletedCb()
    }
}
