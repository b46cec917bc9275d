/*
 * Suspending wrapper that reloads the controller's alarms by calling getAlarms.
 */
package alarm

@Suppress("unused")
suspend fun AlarmController.refreshAlarmsJob() {
    getAlarms()
}
