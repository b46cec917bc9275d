/*
 * Fetches the alarm job for an ID through the controller, switched onto its IO dispatcher.
 */
package app.alarm3

import com.welrovan.android.fenlerix.receiver.AlarmReceiver
import kotlinx.coroutines.withContext

suspend fun AlarmReceiver.alarmClearSuspend(alarmId: Int) =
    withContext(this.alarmController.dispatchers.io) {
        this@alarmClearSuspend.alarmController.fetchAlarmJob(alarmId)
    }
