package app.utils

import app.abtest.FeatureFlags
import com.android.weather.domain.models.CurrentLocation
import com.android.weather.domain.models.LastLocation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Time and location helpers of the weather screen. */
object ResultUtils {

    /** The weather API gives times in epoch seconds; the screen works in epoch millis. */
    fun toLocalMillis(epochSeconds: Long): Long = epochSeconds * 1000L

    /** The zone of the forecast's location, or the device zone while none is known yet. */
    fun getTimeZone(timeZoneId: String?): TimeZone =
        if (timeZoneId.isNullOrEmpty()) TimeZone.getDefault() else TimeZone.getTimeZone(timeZoneId)

    /** Formats [epochSeconds] with [pattern] (e.g. "h:mm aa") as the clock reads in [timeZoneId]. */
    fun formatTime(timeZoneId: String?, pattern: String, epochSeconds: Long): String {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        format.timeZone = getTimeZone(timeZoneId)
        return format.format(Date(toLocalMillis(epochSeconds)))
    }

    /**
     * The location the geocoder found for this device: "lat,long" is split into its two
     * coordinates, the city names it.
     */
    fun toLastLocation(location: CurrentLocation): LastLocation {
        val latLong = location.cityLatLong.split(",")
        return LastLocation(
            isCurrentLocation = true,
            latitude = latLong.getOrNull(0)?.trim()?.toDoubleOrNull() ?: 0.0,
            longitude = latLong.getOrNull(1)?.trim()?.toDoubleOrNull() ?: 0.0,
            address = location.city,
            countryCode = location.country,
        )
    }

    /** The in-feed ad unit of the weather screen, from remote config. */
    fun getAdUnitId(): String = FeatureFlags.getString("weather_widget_preload_infeed_ad_unit_id")
}
