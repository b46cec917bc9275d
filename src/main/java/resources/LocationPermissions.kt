package resources

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Location permission checks of the weather screen. */
object LocationPermissions {
    /** Fine or coarse location is granted. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        granted(context, Manifest.permission.ACCESS_FINE_LOCATION) || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Both fine and coarse location are granted. */
    @JvmStatic
    fun hasLocationPermissions(context: Context): Boolean =
        granted(context, Manifest.permission.ACCESS_FINE_LOCATION) && granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The device's country measures in metric units (all but the US, Liberia and Myanmar). */
    @JvmStatic
    fun isMetric(context: Context): Boolean {
        val locales = context.resources.configuration.locales
        val country = (if (locales.isEmpty) java.util.Locale.getDefault() else locales[0]).country.uppercase()
        return country !in setOf("US", "LR", "MM")
    }

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
