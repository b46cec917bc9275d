package events

/** An event of the clock view that ViewEventHandlerCoroutine dispatches (FAB mode, open editor, ...). */
interface ViewEvent
