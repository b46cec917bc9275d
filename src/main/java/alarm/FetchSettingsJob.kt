/*
 * Reads all snoozes from the repository and returns only the success value, which may be null.
 */
package alarm

@Suppress("unused")
suspend fun AlarmScheduler.fetchSettingsJob() =
    (getAlarmsCall.repository as SnoozeRepositoryImpl).getSnoozes().successValue()
