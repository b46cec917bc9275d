package app.weather4

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import resources.LocationPermissions

// Reacts to a change of the location providers by updating the GPS state of the view model.
internal suspend fun onLocationProvidersChanged(intent: Intent, context: Context, viewModel: WeatherViewModel) {
    // Ignores every other intent action.
    if ("android.location.PROVIDERS_CHANGED" == intent.action) {
        val locationManager = context.getSystemService("location") as LocationManager
        val granted = LocationPermissions.hasLocationPermission(context)
        val gpsEnabled = locationManager.isProviderEnabled("gps")
        // Disabling GPS reports only when permission is granted; enabling GPS is reported either
        // way.
        if (!gpsEnabled) {
            if (granted) viewModel.onGpsDisabled()
        } else {
            viewModel.onGpsEnabled()
        }
    }
}
