package app.connectivity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import app.analytics.SearchAnalytics
import app.lazy.LazyDefaults
import ch.android.launcher.R
import com.lorrovia.app.android.geolocation.model.LocationResponse
import com.welrovan.android.model.CustomAnalyticsEvent
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object CommonUtils {

    @JvmStatic
    fun formatGmtOffset(timeZone: TimeZone): String {
        // rawOffset ignores daylight saving, so the result is the standard offset even in summer.
        val offsetInMillis = timeZone.rawOffset.toLong()
        val hours = TimeUnit.MILLISECONDS.toHours(offsetInMillis)
        // For -3:30 (-12600000 ms) hours is -3 and total minutes -210, so minutes is |-210 -
        // (-180)| = 30, giving "GMT-3:30".
        val minutes =
            Math.abs(TimeUnit.MILLISECONDS.toMinutes(offsetInMillis) - TimeUnit.HOURS.toMinutes(hours))

        // Format as GMT±H:MM
        return if (hours >= 0) {
            String.format(Locale.getDefault(), "GMT+%d:%02d", hours, minutes)
        } else {
            // For offsets between -1 and 0 hours, hours is 0 and the first branch prints
            // "GMT+0:30", losing the sign.
            String.format(Locale.getDefault(), "GMT%d:%02d", hours, minutes) // Negative hours already include '-'
        }
    }

    @JvmStatic
    fun mapSearchSource(source: String) : String{
        // Both "search_homepage" and "homescreen" map to the same label, and any unlisted source,
        // including an empty one, maps to "Notification".
        return when(source) {
            "search_notification_tray"  -> "CNT"
            "search_appdrawer"  -> "Appdrawer"
            "search_homepage"  -> "Homescreen_Searchbar"
            "search_sidebar"  -> "MinusOne"
            "homescreen"  -> "Homescreen_Searchbar"
            "Chrome Custom Tab"  -> "Chrome Tab"
            else -> "Notification"
        }
    }

    @JvmStatic
    fun openNotificationSettings(appCompatActivity: AppCompatActivity) {
        try {
            val settingsIntent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, appCompatActivity.packageName)
            }
            appCompatActivity.startActivity(settingsIntent)
        } catch (e: Exception) {
            AppLogger.log("Exception in openNotificationSettings")
        }
    }

    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        url ?: return

        try {
            CustomTabsLauncher(context).apply {
                openUrl(url, R.color.toolbar_bg, null, false)
            }
        } catch (e: Exception) {
            // Falls back to a plain VIEW intent when the custom tab cannot be launched; a
            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (context !is Activity)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.sourceBounds = null
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "No Browser found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @JvmStatic
    fun trackEvent(
        eventType: String,
        strvalue: Any? = null,
        strvalue2: Any? = null,
        strvalue3: Any? = null,
        strvalue4: Any? = null,
        strvalue5: List<Pair<String, String>>? = null
    ) {
        // Null arguments add no property; strvalue5 pairs are added under their own keys after the
        // fixed ones, so a pair named like a fixed key is added after it.
        CustomAnalyticsEvent.Event.newEvent(eventType).apply {
            strvalue?.let {
                addProperty("strvalue", it)
            }
            strvalue2?.let {
                addProperty("strvalue2", it)
            }
            strvalue3?.let {
                addProperty("strvalue3", it)
            }
            strvalue4?.let {
                addProperty("strvalue4", it)
            }
            strvalue5?.let {
                it.forEach {
                    addProperty(it.first, it.second)
                }
            }
            SearchAnalytics.sendCustomEvent(this)
        }

    }

    /**
     * Java's default-argument form of [trackEvent]: bit n of [mask] (n = 1..5) leaves the n-th
     * value out, as Kotlin's defaults would.
     */
    @JvmStatic
    fun trackEvent(
        eventType: String,
        strvalue: Any?,
        strvalue2: Any?,
        strvalue3: Any?,
        strvalue4: Any?,
        strvalue5: List<Pair<String, String>>?,
        mask: Int
    ) {
        trackEvent(
            eventType,
            if (mask and 2 != 0) null else strvalue,
            if (mask and 4 != 0) null else strvalue2,
            if (mask and 8 != 0) null else strvalue3,
            if (mask and 16 != 0) null else strvalue4,
            if (mask and 32 != 0) null else strvalue5
        )
    }

    @JvmStatic
    fun `trackEvent$default`(
        eventType: String,
        strvalue: Any?,
        strvalue2: Any?,
        strvalue3: Any?,
        strvalue4: Any?,
        strvalue5: List<Pair<String, String>>?,
        mask: Int
    ) = trackEvent(eventType, strvalue, strvalue2, strvalue3, strvalue4, strvalue5, mask)

    /** Another name for [trackEvent]: the event goes to the same analytics. */
    @JvmStatic
    fun logEvent(
        eventType: String,
        strvalue: Any? = null,
        strvalue2: Any? = null,
        strvalue3: Any? = null,
        strvalue4: Any? = null,
        strvalue5: List<Pair<String, String>>? = null
    ) = trackEvent(eventType, strvalue, strvalue2, strvalue3, strvalue4, strvalue5)

    @JvmStatic
    fun logEvent(
        eventType: String,
        strvalue: Any?,
        strvalue2: Any?,
        strvalue3: Any?,
        strvalue4: Any?,
        strvalue5: List<Pair<String, String>>?,
        mask: Int
    ) = trackEvent(eventType, strvalue, strvalue2, strvalue3, strvalue4, strvalue5, mask)

    /**
     * The "fix" of the notifications recommendation: while the app's notifications are off, opens
     * their settings page so the user can turn them on.
     */
    @JvmStatic
    fun applyFix(appCompatActivity: AppCompatActivity) {
        if (!NotificationManagerCompat.from(appCompatActivity).areNotificationsEnabled()) {
            openNotificationSettings(appCompatActivity)
        }
    }

    /**
     * Opens the app's details page in the system settings, where a permission the user has
     * denied for good can still be granted.
     */
    @JvmStatic
    fun launchFor(activity: Activity) {
        try {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        } catch (e: ActivityNotFoundException) {
            AppLogger.log("No settings screen for launchFor")
        }
    }

    /**
     * Fetches the user's location.
     *
     * This is a suspending function and must be called from a coroutine.
     * It fetches latitude, longitude, and formats the city and country into a single location string.
     *
     * @return A [Triple] containing `(latitude: Double, longitude: Double, locationName: String)`, or `null` if the
     * location could not be fetched.
     */
    suspend fun fetchLocation(): Triple<Double, Double, String>? {
        val lazyContext = LazyDefaults.lazyDefault.value
            .lazyValue.value

        // The request runs on the IO dispatcher so the suspending caller's context is not
        // blocked.
        val location: LocationResponse? = withContext(Dispatchers.IO) {
            lazyContext.getLocationResponse("YOUR_GEOLOCATION_KEY")
        }.data

        return location?.let { response ->
            val latitude = response.latitude
            val longitude = response.longitude

            // Prefer city, fall back to regionName
            val cityName = response.city.ifEmpty {
                response.regionName
            }

            // When city exists, always include country as fallback.
            val locationName = when {
                cityName.isNotEmpty() -> "$cityName, ${response.countryName}"
                else -> response.countryName
            }

            Triple(latitude, longitude, locationName)
        }
    }
}
