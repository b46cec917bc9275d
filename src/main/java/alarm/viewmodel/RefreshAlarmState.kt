package alarm.viewmodel

suspend fun AlarmViewModel2.refreshAlarmState() {
    // the loaded alarms are not used here
    getAllAlarmsLiveUseCase.getAllAlarmsLive().successValue()?.let {
        javaClass
    }
}
