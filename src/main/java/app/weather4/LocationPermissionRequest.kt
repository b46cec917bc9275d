/*
 * A suspending helper for WeatherViewModel that reads a stored denial counter and records on the
 * host when the permission request is made.
 */
package app.weather4

import android.app.Activity
import androidx.core.app.ActivityCompat
import app.datastore.PreferencesAccess as PreferenceAccess
import kotlinx.coroutines.delay
import resources.LocationPermissions

/** After a short delay, asks for fine and coarse location unless already granted or denied twice. */
internal suspend fun requestLocationPermission(
    host: WeatherViewModel,
    activity: Activity,
) {
    delay(1000)
    if (LocationPermissions.hasLocationPermissions(host.context)) return
    val denials =
        PreferenceAccess
            .getStore()
            .readInt("location_permission_denied_count", 0)
    // A missing counter reads as 0, so the first run requests; a count of 2 or more skips the
    // request.
    if (denials < 2) {
        // Request code 100 identifies this request in the activity's permission result callback.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
            100,
        )
        host.storeValue("platform_weather_screen_location_permission_called")
    }
}
