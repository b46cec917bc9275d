/*
 * Maps a numeric type to a call on the consent listener: 0 and 2 request close, 1 reports
 * ConsentError, and any other value requests open.
 */
package consent.webview

import consent.errors.ConsentError
import net.consentmanager.sdk.common.callbacks.CmpLayerAppEventListenerInterface

class ConsentCallbackAction(
    private val listener: CmpLayerAppEventListenerInterface,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> listener.onCloseRequest()
            1 -> listener.onError(ConsentError)
            2 -> listener.onCloseRequest()
            else -> listener.onOpenRequest()
        }
    }
}
