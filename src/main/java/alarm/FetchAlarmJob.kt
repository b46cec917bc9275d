/*
 * Looks up the alarm for a setting id through the controller's snooze store.
 */
package alarm

@Suppress("unused")
suspend fun AlarmController.fetchAlarmJob(settingId: Int) =
    this.snoozeStore.getAlarmById(setting_id = settingId)
