/*
 * Finds the next alarm job on the background dispatcher, then uses the owner's scheduling calls to
 * register either that job or the next snooze, whichever should fire. If there is neither, it
 * cancels the scheduled alarm. The job is returned to the caller in every case, including null.
 */
package alarm

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

class RefreshCacheCoroutine(private val controller: AlarmScheduler) {
    suspend operator fun invoke(): app.model2.JobSpec? {
        val currentTime = System.currentTimeMillis()
        // This starts at Long.MAX_VALUE and is passed by reference into the scheduling pass along
        // with a fresh object ref and the captured time.
        val minTimeStamp = Ref.LongRef().apply { element = Long.MAX_VALUE }

        val job = withContext(controller.dispatchers.background) {
            controller.scheduleAlarmsContinuation(Ref.ObjectRef(), currentTime, minTimeStamp)
        }
        val nextSnooze = controller.getNextSnooze()

        // Schedule whichever comes first: the next alarm or the next snooze
        controller.context.let { context ->
            when {
                job == null && nextSnooze == null -> {
                    AlarmScheduler.cancelScheduledAlarm(context)
                }
                job != null && nextSnooze == null -> {
                    controller.scheduleAlarm(context, job, job.timestamp)
                    controller.schedulePreAlert(context, job)
                }
                job != null && nextSnooze != null -> {
                    // The alarm wins only if it is both before the snooze and still in the future.
                    // For example, a job at 9:00 and a snooze at 9:05, checked at 8:50, schedule
                    // the alarm; a job already past schedules the snooze instead.
                    if (job.timestamp < nextSnooze.timestamp && job.timestamp > System.currentTimeMillis()) {
                        controller.scheduleAlarm(context, job, job.timestamp)
                    } else {
                        controller.scheduleSnooze(context, nextSnooze, nextSnooze.timestamp)
                    }
                    // The pre-alert follows the job even when the snooze was the one scheduled.
                    controller.schedulePreAlert(context, job)
                }
                job == null && nextSnooze != null -> {
                    // Any scheduled alarm is cancelled first so that only the snooze stays
                    // registered.
                    AlarmScheduler.cancelScheduledAlarm(context)
                    controller.scheduleSnooze(context, nextSnooze, nextSnooze.timestamp)
                }
            }
        }

        return job
    }
}
