package alarm

@Suppress("unused")
suspend fun AlarmController.fetchSettingsJob() =
    (alarmCanceller.repository as SnoozeRepositoryImpl).getSnoozes().successValue()
