package app.events

/** The world clock's selection emptied (or was cleared): the tab leaves selection mode. */
object ClearSelectionEvent
