// Stands in for consentmanager.net's CMP SDK callbacks (net.consentmanager.sdk.common.callbacks): what the
// consent layer tells the app when it opens, does not open, fails, closes, or a button is clicked.
package net.consentmanager.sdk.common.callbacks

import net.consentmanager.sdk.common.CmpError
import net.consentmanager.sdk.consentlayer.model.valueObjects.CmpButtonEvent

fun interface OnOpenCallback { fun onConsentLayerOpened() }
fun interface OnNotOpenedCallback { fun onConsentLayerNotOpened() }
fun interface OnCloseCallback { fun onConsentLayerClosed() }
fun interface OnErrorCallback { fun onErrorOccurred(error: CmpError, message: String) }
fun interface OnButtonClickedCallback { fun onButtonClicked(event: CmpButtonEvent) }
fun interface CmpImportCallback { fun onImportResult(success: Boolean, message: String) }
