/*
 * Same body as alarmReloadSuspend: checkFlagJob for the ID on the controller's IO dispatcher.
 */
package app.alarm3

import com.welrovan.android.fenlerix.receiver.AlarmReceiver
import kotlinx.coroutines.withContext

suspend fun AlarmReceiver.alarmScheduleSuspend(alarmId: Int) =
    withContext(this.alarmController.dispatchers.io) {
        this@alarmScheduleSuspend.alarmController.checkFlagJob(alarmId)
    }
