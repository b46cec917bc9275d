/*
 * A no-argument action whose kind picks between dismissing an AlertDialog receiver and calling
 * onPrefsChanged on a FormatDateLabel receiver; a receiver of the wrong type makes the cast throw.
 */
package app.factory

import android.app.AlertDialog

// kind 0: AlertDialog.dismiss; otherwise: FormatDateLabel.onPrefsChanged
class DismissOrRefreshAction(private val receiver: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as AlertDialog).dismiss()
            else -> (receiver as FormatDateLabel).onPrefsChanged()
        }
    }
}
