package app.listener

import states.ErrorType

/** Told when the user asks to retry from the wallpaper screens' error card, with the error the card showed. */
fun interface ErrorListener {
    fun onClick(errorType: ErrorType)
}
