/*
 * Reports whether an alarm exists for a setting id; a missing success value counts as false.
 */
package alarm

@Suppress("unused")
suspend fun AlarmController.checkFlagJob(settingId: Int): Boolean {
    return this.alarmWriter.isAlarmExists(setting_id = settingId).successValue() ?: false
}
