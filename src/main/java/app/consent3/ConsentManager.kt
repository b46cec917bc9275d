package app.consent3

import android.app.Activity
import android.content.Context
import app.connectivity.CustomTabsLauncher
import app.connectivity.SharedPreferencesDataStore
import app.parcel.PrefsProvider
import consent.ConsentHolder
import java.lang.ref.WeakReference

/**
 * The app's side of the consent layer: the activity the layer was opened for, and the custom-tabs
 * [launcher] that opens the "ccpa_form_url" form when the layer does not open or fails
 * (ConsentCallbacks). On first run the layer is asked for once a consent id is set.
 */
object ConsentManager {

    @JvmField
    var launcher: CustomTabsLauncher? = null

    private var activityRef: WeakReference<Activity>? = null

    /** The activity whose callbacks the consent manager reports to. */
    @JvmStatic
    fun attach(activity: Activity) {
        if (activityRef?.get() !== activity) launcher = null
        activityRef = WeakReference(activity)
    }

    /** Makes the custom-tabs launcher for the attached activity before it is read. */
    @JvmStatic
    fun ensureInitialized() {
        if (launcher == null) activityRef?.get()?.let { launcher = CustomTabsLauncher(it) }
    }

    /**
     * First run: while the user has not seen the consent layer ("cmp_consent_seen_to_user") and a
     * consent id is set, makes the consent manager for [activity] and opens the layer if no consent
     * is stored.
     */
    @JvmStatic
    fun openOnFirstRun(activity: Activity) {
        val consentId = ConsentHolder.consentId ?: return
        val prefs = PrefsProvider.getInstance(activity.applicationContext).store as SharedPreferencesDataStore
        if (prefs.getBoolean("cmp_consent_seen_to_user", false)) return
        ConsentHolder.initialize(activity, consentId)
        ConsentHolder.cmpManager?.checkAndOpenConsentLayer(activity, null)
    }

    internal fun callbacksFor(context: Context): ConsentCallbacks? =
        (context as? Activity)?.let { attach(it); ConsentCallbacks(it) }
}
