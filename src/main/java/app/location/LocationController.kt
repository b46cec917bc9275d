/*
 * Requests device location through the fused location client and reports fixes or failures to a
 * listener or callback host. requestLocation either asks once for the last known location or, when
 * updates are configured, may check location settings before starting them. onSuccess moves on to
 * requestLocationUpdates, while onFailure may show a resolution dialog or go through
 * onSettingsFailed. One lazily created helper serves as both the request holder and the update
 * callback. isRequesting is set when a request begins and cleared by handleFailure,
 * onLocationChanged and stopLocationUpdates.
 */
package app.location

import app.lifecycle2.LocationCallbackHost
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import android.content.IntentSender
import android.location.Location
import android.os.Looper
import java.lang.ref.WeakReference

class LocationController(
    callbackHost: LocationCallbackHost
) : ActivityAlarmAlertBinding(), GestureHandlerFactory {

    var locationHelper: GestureHandler? = null
    /**
     * Held weakly so the controller does not keep the host alive; get() returns null once the host
     * is collected, which handleFailure checks.
     */
    val callbackRef: WeakReference<LocationCallbackHost> = WeakReference(callbackHost)

    override fun onStop() {
        LocationLog.trace()
        if (this.locationHelper != null) {
            this.stopLocationUpdates()
        }
    }

    override fun requestLocation() {
        // Set before the client check, so the missing-client path relies on handleFailure to clear
        // it again.
        isRequesting = true
        if (this.clientHolder?.client != null) {
            LocationLog.trace()
            if (config.options.useLocationUpdates) {
                LocationLog.trace()
                this.startLocationUpdates()
            } else {
                val helper = this.getHelper()
                // One-off query with no settings check and no ongoing updates to stop later.
                helper.fusedClient.lastLocation.addOnCompleteListener(LocationTaskListener(helper))

            }
        } else {
            handleFailure(8)
        }
    }

    fun handleFailure(code: Int) {
        // When the settings API is in use and the host is still reachable, the host is stopped and
        // told of the failure; otherwise the listener, if any, gets onFailed. The code argument is
        // not read here.
        if (this.config.options.useSettingsApi && this.callbackRef.get() != null) {
            this.callbackRef.get()?.let {
                it.onStop()
                it.onLocationFailed()
            }

        } else if (this.listener() != null) {
            listener()!!.onFailed()
        }
        // Cleared on both branches, even when nobody was notified.
        isRequesting = false
    }

    /**
     * Builds the helper once and caches it, so requesting and later removing updates use the same
     * object; the client passed in may be null if clientHolder has none.
     */
    fun getHelper(): GestureHandler {
        if (this.locationHelper == null) {
            this.locationHelper = GestureHandler(
                this.clientHolder?.client,
                config.options.requestConfig, this
            )
        }
        return this.locationHelper!!
    }

    fun startLocationUpdates() {
        LocationLog.trace()
        // With settings checking on, updates start only after the settings task completes;
        // otherwise they are requested at once.
        if (config.options.checkLocationSettings) {
            LocationLog.trace()
            val helper = getHelper()
            val settingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(helper.request)
                .build()
            val settingsTask = LocationServices.getSettingsClient(helper.fusedClient.applicationContext)
                .checkLocationSettings(settingsRequest)
            settingsTask.addOnSuccessListener(LocationTaskListener(helper))
            settingsTask.addOnFailureListener(LocationTaskListener(helper))
        } else {
            LocationLog.trace()
            requestLocationUpdates()
        }

    }

    fun stopLocationUpdates() {
        LocationLog.trace()
        this.locationHelper?.let {
            isRequesting = false
            // The helper is removed as the callback, matching the object registered in
            // requestLocationUpdates.
            it.fusedClient.removeLocationUpdates(it)
        }
    }

    fun requestLocationUpdates() {
        if (listener() != null) {
            listener()
        }
        LocationLog.trace()
        getHelper().apply {
            // Looper.myLooper() ties update delivery to the looper of the thread making this call.
            fusedClient.requestLocationUpdates(request, this, Looper.myLooper())
        }
    }

    fun onSettingsFailed(status: Int) {
        // When allowSettingsFailure is set, the failure is reported and the request ends; when it
        // is not, updates are requested despite the failed check.
        if (config.options.allowSettingsFailure) {
            handleFailure(status)
        } else {
            LocationLog.log("Even though settingsApi failed, configuration requires moving on. So requesting location update...")
            requestLocationUpdates()
        }
    }

    override fun onFailure(e: Exception) {
        if (e is ApiException) {
            // Status 6 with a resolvable exception shows the settings dialog through the activity;
            // 8502 and every other status go through onSettingsFailed with codes 6 and 7.
            when (val statusCode = e.statusCode) {
                6 -> {
                    if (e is ResolvableApiException) {
                        try {
                            LocationLog.trace()
                            if (clientHolder!!.activity() != null) {
                                LocationLog.trace()
                                getHelper()
                                val callbackActivity = clientHolder!!.activity()!!
                                // 26 is the request code the activity receives with the settings dialog result
                                e.startResolutionForResult(callbackActivity, 26)
                            } else {
                                LocationLog.trace()
                                // No activity is available to host the dialog, so the check is
                                // treated as failed with code 9.
                                onSettingsFailed(9)
                            }
                        } catch (sendEx: IntentSender.SendIntentException) {
                            LocationLog.log("Error on displaying SettingsApi dialog, SettingsApi failing...")
                            onSettingsFailed(6)
                        }
                    } else if (this.listener() != null) {
                        this.listener()!!.onFailed()
                    }
                }
                8502 -> {
                    LocationLog.log("Settings change is not available, SettingsApi failing...")
                    onSettingsFailed(6)
                }
                else -> {
                    LocationLog.log("LocationSettings failing, status: " + com.google.android.gms.common.api.CommonStatusCodes.getStatusCodeString(statusCode))
                    onSettingsFailed(7)
                }
            }
        }

    }

    fun onLocationChanged(location: Location) {
        if (this.listener() != null) {
            this.listener()!!.onLocation(location)
        }
        isRequesting = false
        // With stopAfterFix, the first fix also ends updates, giving one fix per request.
        if (config.stopAfterFix) {
            LocationLog.trace()
            stopLocationUpdates()
        }
    }

    override fun onSuccess(o: Any) {
        // The cast expects the settings check result and throws ClassCastException for any other
        // type; after it, updates are requested.
        val settingsResponse = o as LocationSettingsResponse
        LocationLog.trace()
        this.requestLocationUpdates()

    }
}
