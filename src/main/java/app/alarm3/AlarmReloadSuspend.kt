/*
 * Runs the controller's checkFlagJob for an alarm ID on its IO dispatcher, returning its result.
 */
package app.alarm3

import com.welrovan.android.fenlerix.receiver.AlarmReceiver
import kotlinx.coroutines.withContext

suspend fun AlarmReceiver.alarmReloadSuspend(alarmId: Int) =
    withContext(this.alarmController.dispatchers.io) {
        this@alarmReloadSuspend.alarmController.checkFlagJob(alarmId)
    }
