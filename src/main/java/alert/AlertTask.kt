package alert

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.model2.JobSpec
import com.welrovan.android.fenlerix.service.AlarmRinger
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a firing alarm (AlarmScheduler.showAlarm, on the main thread): starts the AlarmRinger
 * service for it, unless one is ringing already. The service posts the ringing notification with
 * its full-screen screen and the draw-over card. [fromSnooze] tells that the alarm rings again
 * after a snooze.
 */
class AlertTask(
    @JvmField val alarmId: Int,
    @JvmField val context: Context,
    @JvmField val intent: Intent,
    @JvmField val alarm: JobSpec,
    @JvmField val fromSnooze: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (AlarmRinger.running) return
        val ring = Intent(context, AlarmRinger::class.java)
            .putExtra("alarm_id", alarmId)
            .putExtra("alarm_time", intent.getLongExtra("alarm_time", alarm.timestamp))
            .putExtra("from_snooze", fromSnooze)
        ContextCompat.startForegroundService(context, ring)
    }
}
