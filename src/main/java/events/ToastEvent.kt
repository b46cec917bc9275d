package events

/** Show [text] in the clock view's toast (an empty text only hides it). */
class ToastEvent(@JvmField val text: String) : ViewEvent
