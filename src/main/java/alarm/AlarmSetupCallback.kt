/*
 * Callback that, given a non-null job, enables or disables its alarm on the scheduler using the
 * stored flag; null jobs are ignored.
 */
package alarm

import app.model2.JobSpec

@Suppress("unused")
class AlarmSetupCallback(
    private val `$alarmId`: AlarmScheduler,
    private val `$triggerAtTimestamp`: Boolean,
) : Function1<JobSpec?, Unit> {
    override fun invoke(p1: JobSpec?) {
        if (p1 != null) {
            `$alarmId`.setAlarmEnabled(jobSpec = p1, enabled = `$triggerAtTimestamp`)
        }
    }
}
