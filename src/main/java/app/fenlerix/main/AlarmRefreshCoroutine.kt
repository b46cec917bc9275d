/*
 * Gets the alarm page's view model from the page list, asks it to refresh its alarms with all
 * three flags false, then turns FAB mode off.
 */
package app.fenlerix.main

import com.welrovan.android.fenlerix.data.model.FenleRixTabItem
import alarm.viewmodel.AlarmViewModel as AlarmListViewModel

fun refreshAlarmPage(clockMainView: ClockMainView) {
    // If pageList is null, alarmPage is null, and the cast below throws because its target type is
    // non-null.
    val alarmPage = clockMainView.pageList?.get(FenleRixTabItem.ALARM.position)
    // Key 12 holds the page's view model
    val alarmListViewModel = alarmPage?.values?.get(12) as AlarmListViewModel
    alarmListViewModel.refreshAlarms(false, false, false)
    clockMainView.setFabMode(false)
}
