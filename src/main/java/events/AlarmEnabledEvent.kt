package events

/** An alarm of the list was turned on (ToggleAlarmCoroutine). */
object AlarmEnabledEvent
