package alarm.viewmodel

import alarm.call

suspend fun AlarmViewModel2.refreshAlarmState() {
    // the loaded alarms are not used here
    getAllAlarmsLiveUseCase.call<Any?>(Unit).successValue()?.let {
        javaClass
    }
}
