package app.alarm3

import com.welrovan.android.fenlerix.receiver.BootCompletedReceiver

/**
 * Alarms are loaded before the job completes, so waiters resume after the restore.
 */
suspend fun BootCompletedReceiver.bootAlarmRestoreSuspend() {
    this.alarmController.getAlarms()

    // Let whoever waits on the restore go on
    this.job?.complete(Unit)
    // Cleared so a later restore needs a new job.
    this.job = null
}
