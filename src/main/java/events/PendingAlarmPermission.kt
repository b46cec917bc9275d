package events

/** The draw-over permission request was dismissed: the alarm's notification permission is still to be asked. */
object PendingAlarmPermission : ViewEvent
