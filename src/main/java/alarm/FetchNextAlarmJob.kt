/*
 * Fetches the possibly null job spec for a setting id through the scheduler's getAlarmById call.
 */
package alarm

@Suppress("unused")
suspend fun AlarmScheduler.fetchNextAlarmJob(settingId: Int) =
    this.getAlarmById.call<app.model2.JobSpec?>(settingId)
