package app.widget2

import android.content.Context
import android.content.Intent
import app.datastore.PreferencesAccess
import com.android.weather.presentation.ui.home.WeatherInfoActivity

class WidgetUpdateAction(
    private val appContext: Context,
    private val widgetKey: String,
    private val widgetId: Int?
) {
    suspend operator fun invoke() {

        // A missing preference becomes an empty string, so the activity always receives non-null
        // values.
        val authToken = PreferencesAccess.getString("auth_token", null) ?: ""
        val weatherBaseUrl = PreferencesAccess.getString("weather_base_url", null) ?: ""
        val cloudFunctionUrl = PreferencesAccess.getString("cloud_function_url", null) ?: ""

        // NEW_TASK is needed to start an activity from the application context; CLEAR_TOP clears
        // any activities above an existing instance.
        WeatherInfoActivity.startWeatherInfo(
            context = appContext.applicationContext,
            weatherKey = widgetKey,
            authToken = authToken,
            appWidgetId = widgetId,
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK,
            weatherBaseUrl = weatherBaseUrl,
            cloudFunctionUrl = cloudFunctionUrl
        )

    }
}
