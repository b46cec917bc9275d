package events

/** Close the clock view's FAB menu. */
object FabModeClose : ViewEvent
