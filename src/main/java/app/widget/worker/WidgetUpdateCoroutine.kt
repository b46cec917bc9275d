package app.widget.worker

import android.app.Application
import androidx.work.ListenableWorker
import app.connectivity.SharedPreferencesDataStore
import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import app.parcel.PrefsProvider
import factory.WeatherRepositoryFactory
import widgetstate.WidgetUiState
import com.android.weather.presentation.ui.widget.worker.WeatherWidgetUpdateWorker
import com.android.weather.presentation.widget.widgetprovider.WidgetProvider
import resources.LocationPermissions

/**
 * Finds the place (the stored last location, or the geo lookup) and its current weather, pushes it
 * to the widget and schedules the next alarm on every path.
 */
suspend fun updateWidget(worker: WeatherWidgetUpdateWorker): ListenableWorker.Result {
    try {
        val isMetric = LocationPermissions.isMetric(worker.context)

        // A missing scheme becomes an empty string, so the factory always receives non-null
        // values.
        val scheme: String = (PrefsProvider.getInstance(worker.context)
            .dataStore as SharedPreferencesDataStore).getString("app_scheme", "") ?: ""

        val prefs = PreferencesAccess.getStore() as PreferenceStore

        val authToken = prefs.readString("auth_token", "") ?: ""
        val baseUrl = prefs.readString("weather_base_url", "") ?: ""
        val cloudFunctionUrl = prefs.readString("cloud_function_url", "") ?: ""

        val holder = WeatherRepositoryFactory.createRepository(
            worker.context as Application, scheme, authToken, baseUrl, cloudFunctionUrl
        )

        // If the factory returns null, every fetch yields null and the update methods get nulls.
        val current = holder?.getCurrent()

        // Non-metric readings take the stored last location; metric readings take the geo lookup.
        if (!isMetric) {
            val daily = holder?.getDaily()
            worker.fetchLastLocation(daily, current)
        } else {
            val hourly = holder?.getHourly()
            worker.fetchGeoData(hourly, current)
        }

        // Stop the tracker before clearing the reference, so it is not left running unreachable.
        worker.connectivityTracker?.stop()
        worker.connectivityTracker = null
        AlarmModel.schedule(worker.context, worker.inputData.getInt("widget_id", 0), true)
        return ListenableWorker.Result.success()
    } catch (e: Exception) {
        // Any failure shows the fallback widget state and schedules the next attempt
        worker.updateWidget(WidgetUiState(isLoading = false), WidgetProvider())
        // A missing widget id falls back to 0.
        val widgetId = worker.inputData.getInt("widget_id", 0)
        AlarmModel.schedule(worker.context, widgetId, true)
        return ListenableWorker.Result.failure()
    }
}
