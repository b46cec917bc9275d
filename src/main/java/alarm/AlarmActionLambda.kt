package alarm

import app.model2.JobSpec
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One callback class serves two paths chosen by kind, 0 and 1, each receiving a loaded alarm job.
 * (The edit screen's remove path, once kind 2 here, is AlarmRemoveLambda.)
 */
class AlarmActionLambda(
    @JvmField val alarmId: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Unit>(1), (Any?) -> Unit {

    fun onAlarm(alarmJob: JobSpec?) {
        when (kind) {
            0 -> {
                if (alarmJob != null) {
                    val alarmScheduler = target as AlarmScheduler
                    var duration = alarmJob.priority
                    // A priority of 0 falls back to 10, so a job with priority 0 triggers 10
                    // minutes from now (600000 ms).
                    if (duration == 0) {
                        duration = 10
                    }
                    val string = alarmScheduler.context.getString(2132017301, duration)
                    // duration is in minutes
                    val triggerAt = System.currentTimeMillis() + duration * 60000
                    alarmScheduler.mainScope.launch(
                        block = NotifyRingtoneJob(alarmScheduler, string, alarmId, triggerAt, alarmJob, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            else -> {
                val alarmScheduler = target as AlarmScheduler
                if (alarmJob != null) {
                    // Sets the retry count to 1 before the update is started, so the stored alarm
                    // carries the new count.
                    alarmJob.count = 1
                }
                if (alarmJob != null) {
                    alarmScheduler.updateAlarm.start(alarmScheduler.ioScope, alarmJob, UpdateCallbacks.afterRetry)
                }
                // This launch runs even when no job was loaded.
                alarmScheduler.mainScope.launch(
                    alarmScheduler.dispatchers.main,
                    block = ApplyRingtoneRetryJob(alarmScheduler, alarmId, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * Kinds 0 and 1 expect a JobSpec or null argument. (The editor's remove callback, kind 2, is
     * AlarmRemoveLambda.)
     */
    override fun invoke(p: Any?) {
        onAlarm(p as JobSpec?)
    }
}
