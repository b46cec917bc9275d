package consent

import android.content.Context
import androidx.appcompat.app.AlertDialog
import net.consentmanager.sdk.CmpManager

/**
 * The app's consent (CMP) manager, created on demand once a consent id is known, and the loader
 * dialog shown while the consent layer is being checked (at most one at a time).
 */
object ConsentHolder {

    @JvmStatic
    var cmpManager: CmpManager? = null

    /** The CMP code id, remote config's "cmp_code_id" (empty: none); unset, no consent manager is created. */
    @JvmStatic
    var consentId: String? = app.abtest.FeatureFlags.getString("cmp_code_id").ifEmpty { null }

    @JvmStatic
    var loaderDialog: AlertDialog? = null

    @JvmStatic
    fun initialize(context: Context, consentId: String) {
        this.consentId = consentId
        // The layer's open / not-opened / error answers go to ConsentCallbacks of the activity.
        val callbacks = app.consent3.ConsentManager.callbacksFor(context)
        cmpManager = CmpManager.createInstance(context, consentId, callbacks, null, callbacks, callbacks)
    }
}
