package listener

import model.Pair2

/**
 * Implemented by a screen that opens a selection list (such as the timer settings' auto-dismiss list): the list
 * hands the chosen (value, unit) pair back through [dispatchEvent].
 */
interface RingtoneSelectionCallback {
    fun dispatchEvent(event: Pair2)
}
