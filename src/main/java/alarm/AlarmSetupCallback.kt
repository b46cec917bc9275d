package alarm

import app.model2.JobSpec

@Suppress("unused")
class AlarmSetupCallback(
    private val `$alarmId`: AlarmController,
    private val `$triggerAtTimestamp`: Boolean,
) : Function1<JobSpec?, Unit> {
    /**
     * A null spec is ignored; otherwise the alarm's enabled state is set to the flag.
     */
    override fun invoke(p1: JobSpec?) {
        if (p1 != null) {
            `$alarmId`.setAlarmEnabled(spec = p1, enabled = `$triggerAtTimestamp`)
        }
    }
}
