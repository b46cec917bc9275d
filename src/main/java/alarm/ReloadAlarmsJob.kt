/*
 * Does the same as refreshAlarmsJob; both only call getAlarms on the controller.
 */
package alarm

@Suppress("unused")
suspend fun AlarmController.reloadAlarmsJob() {
    getAlarms()
}
