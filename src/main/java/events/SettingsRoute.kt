package events

/** The Timer tab's settings icon: open TimerSettingsActivity. */
object SettingsRoute : ViewEvent
