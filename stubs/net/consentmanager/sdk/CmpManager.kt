// Stands in for consentmanager.net's CMP SDK (net.consentmanager.sdk.CmpManager), which no registry
// here serves. The real consent layer is a web page from consentmanager.net's servers for the given
// code id; there is no such server here. This one keeps the layer as a state: opening it tells the
// open callback, and the choice it is given (a button of the layer: accept, deny, save, close) is
// recorded in its own preferences ("net.consentmanager.stub": "cmp_choice", "cmp_consent_given") and
// closes it, as the real layer stores its consent string. checkAndOpenConsentLayer opens it only
// while no choice is recorded, else tells the not-opened callback.
package net.consentmanager.sdk

import android.content.Context
import app.consent.buttonevents.ButtonEventAccept
import app.consent.buttonevents.ButtonEventClose
import net.consentmanager.sdk.common.callbacks.OnButtonClickedCallback
import net.consentmanager.sdk.common.callbacks.OnCloseCallback
import net.consentmanager.sdk.common.callbacks.OnErrorCallback
import net.consentmanager.sdk.common.callbacks.OnNotOpenedCallback
import net.consentmanager.sdk.common.callbacks.OnOpenCallback
import net.consentmanager.sdk.consentlayer.model.valueObjects.CmpButtonEvent

class CmpManager private constructor(
    context: Context,
    val codeId: String,
    private val openListener: OnOpenCallback?,
    private val closeListener: OnCloseCallback?,
    private val notOpenedListener: OnNotOpenedCallback?,
    private val errorListener: OnErrorCallback?,
    private val buttonClickedCallback: OnButtonClickedCallback?,
) {
    private val store = context.applicationContext.getSharedPreferences("net.consentmanager.stub", Context.MODE_PRIVATE)

    /** Whether the layer is showing (opened and not answered yet). */
    var isLayerOpen: Boolean = false
        private set

    /** The button last chosen on the layer (simple class name), or null before any choice. */
    val choice: String? get() = store.getString("cmp_choice", null)

    /** Opens the consent layer whatever the stored consent is. */
    fun openConsentLayer(context: Context) {
        isLayerOpen = true
        openListener?.onConsentLayerOpened()
    }

    /** Opens the consent layer when no consent is stored yet. */
    fun checkAndOpenConsentLayer(context: Context, appInterface: Any?) {
        if (choice == null) openConsentLayer(context) else notOpenedListener?.onConsentLayerNotOpened()
    }

    /** The user's answer on the open layer: recorded, reported, and the layer closes. */
    fun choose(event: CmpButtonEvent) {
        store.edit().putString("cmp_choice", event.javaClass.simpleName)
            .putBoolean("cmp_consent_given", event === ButtonEventAccept).apply()
        buttonClickedCallback?.onButtonClicked(event)
        isLayerOpen = false
        closeListener?.onConsentLayerClosed()
    }

    fun acceptAll() = choose(ButtonEventAccept)

    /** True once "accept all" was the recorded choice. */
    fun hasConsent(): Boolean = store.getBoolean("cmp_consent_given", false)

    /** Closing without an answer records nothing. */
    fun closeLayer() {
        if (!isLayerOpen) return
        buttonClickedCallback?.onButtonClicked(ButtonEventClose)
        isLayerOpen = false
        closeListener?.onConsentLayerClosed()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createInstance(
            context: Context,
            codeId: String,
            openListener: OnOpenCallback? = null,
            closeListener: OnCloseCallback? = null,
            notOpenedListener: OnNotOpenedCallback? = null,
            errorListener: OnErrorCallback? = null,
            buttonClickedCallback: OnButtonClickedCallback? = null,
        ): CmpManager = CmpManager(context, codeId, openListener, closeListener, notOpenedListener, errorListener, buttonClickedCallback)
    }
}
