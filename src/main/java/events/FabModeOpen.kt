package events

/** Open the clock view's FAB menu. */
object FabModeOpen : ViewEvent
