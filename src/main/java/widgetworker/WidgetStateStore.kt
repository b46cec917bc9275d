package widgetworker

import android.content.Context

/** Keeps per widget id whether its weather is still loading (prefs `weather_widget_state`). */
object WidgetStateStore {
    fun setLoading(context: Context, appWidgetId: Int, loading: Boolean) {
        context.getSharedPreferences("weather_widget_state", Context.MODE_PRIVATE).edit()
            .putBoolean("loading_$appWidgetId", loading).apply()
    }
}
