/*
 * Reads the stored auth token, weather base URL and cloud function URL, and passes them with the
 * widget key and the optional widget ID to LauncherUtils.startWeatherInfo, using the application
 * context.
 */
package app.widget2

import android.content.Context
import android.content.Intent
import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import app.launcher.helpers.LauncherUtils

class WidgetUpdateAction(
    private val appContext: Context,
    private val widgetKey: String,
    private val widgetId: Int?
) {
    suspend operator fun invoke() {

        // A missing preference reads as an empty string, so the activity always receives non-null
        // values.
        val authToken = (PreferencesAccess.getStore() as PreferenceStore).readString("auth_token", "")
        val weatherBaseUrl = (PreferencesAccess.getStore() as PreferenceStore).readString("weather_base_url", "")
        val cloudFunctionUrl = (PreferencesAccess.getStore() as PreferenceStore).readString("cloud_function_url", "")

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application context used here.
        LauncherUtils.startWeatherInfo(
            context = appContext.applicationContext,
            flavourName = widgetKey,
            authToken = authToken,
            appWidgetId = widgetId,
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK,
            baseUrl = weatherBaseUrl,
            cloudFunctionUrl = cloudFunctionUrl
        )

    }
}
