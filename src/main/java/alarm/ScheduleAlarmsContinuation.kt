/*
 * Scans enabled alarm jobs to find the one due soonest, writing the winner into the caller's
 * earliestTime and nextAlarm refs so the caller sees the result. Jobs with no timestamp get one
 * computed from their schedule fields. Past jobs are skipped, and a past job is also disabled when
 * it has no snooze.
 */
package alarm

import app.model2.JobSpec
import com.welrovan.android.fenlerix.data.model.DaysOfWeek
import kotlin.jvm.internal.Ref

@Suppress("unused")
internal suspend fun AlarmScheduler.scheduleAlarmsContinuation(
    nextAlarm: Ref.ObjectRef<JobSpec?>,
    currentTime: Long,
    earliestTime: Ref.LongRef,
): JobSpec? {
    // If the enabled list can't be fetched, whatever the refs already hold is returned unchanged.
    val actualLastScheduled = getEnabledAlarms.call<List<JobSpec>>(Unit)
        .successValue() ?: return nextAlarm.element as JobSpec?

    for (job in actualLastScheduled) {
        val action = this.getSnoozeByAlarm.getSnooze(job.jobId).successValue()
        if (job.timestamp == 0L) {
            job.timestamp = nextAlarmTime(
                job.initialDelay,
                job.backoffDelay,
                DaysOfWeek(job.maxRetries),
                job.attempts,
                job.retryCount,
            ).timeInMillis
        } else {
            // Alarms already in the past are not candidates; those without a snooze get disabled.
            if (job.timestamp < currentTime) {
                action.toString()
                if (action == null) {
                    this.setAlarmEnabled(job, false)
                }
                continue
            }
        }
        // Strict less-than keeps the first job among equal times: for two jobs both due at 500,
        // the first one stays.
        if (job.timestamp < earliestTime.element) {
            earliestTime.element = job.timestamp
            nextAlarm.element = job
        }
    }
    return nextAlarm.element as JobSpec?
}
