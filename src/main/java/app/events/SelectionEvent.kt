package app.events

/** The world clock's list has selected cities: the tab shows its delete / cancel actions. */
object SelectionEvent
