package events

/** The timer's state changed: the Timer tab's FAB shows play or pause. */
object TimerFabUpdate : ViewEvent
