// Stands in for consentmanager.net's CMP SDK (net.consentmanager.sdk.CmpManager), which no registry
// here serves. Only the members the clock's side menu calls. The real consent layer is a web page
// from consentmanager.net's servers for the given code id; there is no such server here, so the
// layer never opens.
package net.consentmanager.sdk

import android.content.Context

class CmpManager private constructor(val codeId: String) {

    /** Opens the consent layer whatever the stored consent is. */
    fun openConsentLayer(context: Context) {
    }

    /** Opens the consent layer when the stored consent is missing or outdated. */
    fun checkAndOpenConsentLayer(context: Context, appInterface: Any?) {
    }

    companion object {
        @JvmStatic
        fun createInstance(context: Context, codeId: String): CmpManager = CmpManager(codeId)
    }
}
