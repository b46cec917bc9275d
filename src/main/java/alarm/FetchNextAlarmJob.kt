package alarm

@Suppress("unused")
suspend fun AlarmController.fetchNextAlarmJob(settingId: Int) =
    this.snoozeStore.getAlarmById(setting_id = settingId)
