package events

import alarm.viewmodel.AlarmListItem

/**
 * Open the alarm editor (AlarmClickCoroutine posts it as OpenAlarmEditorEvent): for [alarm] with
 * EDIT_ALARM, or for a new alarm when null.
 */
class UiEvent(@JvmField val alarm: AlarmListItem?) : ViewEvent
