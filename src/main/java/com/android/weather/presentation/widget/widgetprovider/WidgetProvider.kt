/*
 * Builds the RemoteViews for the weather widget in each of its states and responds to onUpdate.
 * onUpdate calls updateWidget for every id. It draws a placeholder layout when the tracker reports
 * a connection, or the offline error otherwise, then in coroutineScope registers the id with
 * AddWidgetIdAction and calls startUpdateWorker. WeatherWidgetUpdateWorker also calls the
 * companion builders: buildWidgetViews turns a WidgetUiState into the weather layout or one of two
 * error layouts, and buildErrorViews draws the error layout with a tap-to-retry broadcast. All
 * states reuse R.layout.widget_custom and differ only in view visibility, texts and click targets.
 */
package com.android.weather.presentation.widget.widgetprovider

import app.analytics.SearchAnalytics
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.android.weather.R
import com.welrovan.android.model.CustomAnalyticsEvent
import app.connectivity.ConnectivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.widget2.AddWidgetIdAction
import app.widget2.BaseWeatherWidget as BaseWidgetProvider
import widgetstate.WidgetUiState
import widgetworker.WidgetStateStore

class WidgetProvider : BaseWidgetProvider() {

    companion object {
        /**
         * There are three outcomes. showWeather with non-null weather gives the weather layout.
         * showWeather with null weather, or showWeather false with noInternet false, gives
         * buildErrorViews with loadingerror_slash. showWeather false with noInternet true sends
         * the no-internet analytics event and shows shared_error_message.
         */
        fun buildWidgetViews(
            context: Context,
            state: WidgetUiState,
            appWidgetId: Int
        ): RemoteViews {
            val views =
                if (state.showWeather) {
                    state.weather?.let { weather ->
                        // Main weather content
                        RemoteViews(context.packageName, R.layout.widget_custom).apply {

                            setTextViewText(R.id.widgetImgTVCamera, weather.widgetTemperature)
                            setTextViewText(R.id.widgetImgTVCloudy, weather.weatherDesc)
                            setImageViewResource(
                                R.id.imageViewCloud,
                                weather.weatherWidgetImgResource
                            )

                            // setCharSequence calls the TextClock's setFormat24Hour or
                            // setFormat12Hour by name in the widget host, so the pattern follows
                            // the device's 24-hour setting; the AM image appears only in 12-hour
                            // mode.
                            if (android.text.format.DateFormat.is24HourFormat(context)) {
                                setCharSequence(R.id.textClock, "setFormat24Hour", "HH:mm")
                                setViewVisibility(R.id.imageViewAM, View.GONE)
                            } else {
                                setCharSequence(R.id.textClock, "setFormat12Hour", "h:mm")
                                setViewVisibility(R.id.imageViewAM, View.VISIBLE)
                            }

                            setViewVisibility(R.id.textClock, View.VISIBLE)
                            // The retry label is INVISIBLE rather than GONE, so it still takes its
                            // layout space while the weather views are shown.
                            setViewVisibility(R.id.linearLayoutRetryLabel, View.INVISIBLE)
                            setViewVisibility(R.id.widgetImgTVCamera, View.VISIBLE)
                            setViewVisibility(R.id.widgetImgTVCloudy, View.VISIBLE)
                            setViewVisibility(R.id.linearLayoutImgCamera, View.VISIBLE)
                            setViewVisibility(R.id.imageViewCloud, View.VISIBLE)

                            // Refresh, settings, clock and weather taps all get pending intents
                            // built from the same appWidgetId; the camera layout and the cloud
                            // image share one weather handler.
                            setOnClickPendingIntent(
                                R.id.imageViewRefresh,
                                refreshIntent(context, appWidgetId)
                            )
                            setOnClickPendingIntent(
                                R.id.imageViewSettings,
                                settingsIntent(context, appWidgetId)
                            )
                            setOnClickPendingIntent(R.id.textClock, timeClickPendingIntent(context, appWidgetId))
                            setOnClickPendingIntent(R.id.linearLayoutImgCamera, weatherClickPendingIntent(context, appWidgetId))
                            setOnClickPendingIntent(R.id.imageViewCloud, weatherClickPendingIntent(context, appWidgetId))
                        }
                    } ?: buildErrorViews(
                        context,
                        appWidgetId,
                        context.getString(R.string.loadingerror_slash)

                    )

                } else {
                    if (state.noInternet) {
                        // Record analytics on no internet error
                        val analyticsEvent =
                            CustomAnalyticsEvent.Event
                                .newEvent("platform_manual_weather_widget_nointernet_message_shown")
                        SearchAnalytics.sendCustomEvent(analyticsEvent)
                        buildErrorViews(
                            context,
                            appWidgetId,
                            context.getString(R.string.shared_error_message)
                        )
                    } else {
                        buildErrorViews(
                            context,
                            appWidgetId,
                            context.getString(R.string.loadingerror_slash)
                        )
                    }
                }
            return views
        }

        /**
         * Hides the weather views and shows message in the retry label. Clock, refresh and
         * settings taps still work, but the weather areas get no click handler.
         */
        fun buildErrorViews(
            context: Context,
            appWidgetId: Int,
            message: String
        ): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.widget_custom).apply {
                setViewVisibility(R.id.widgetImgTVCamera, View.GONE)
                setViewVisibility(R.id.linearLayoutImgCamera, View.GONE)
                setViewVisibility(R.id.widgetImgTVCloudy, View.GONE)
                setViewVisibility(R.id.linearLayoutImgCamera, View.GONE)
                setViewVisibility(R.id.imageViewCloud, View.GONE)
                setTextViewText(R.id.textViewRetryLabel, message)
                setViewVisibility(R.id.linearLayoutRetryLabel, View.VISIBLE)
                // The retry tap is an explicit broadcast back to WidgetProvider with action
                // refresh_action, the widget id, and a refresh_scr extra of try_again_btn.
                val retryIntent = Intent(context, WidgetProvider::class.java).apply {
                    action = "refresh_action"
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    putExtra(
                        "refresh_scr",
                        "try_again_btn"
                    )
                }
                // The request code is appWidgetId because PendingIntents whose Intents differ only
                // in extras count as the same one. With one code per widget, each retry keeps its
                // own widget id, and FLAG_UPDATE_CURRENT replaces the extras of an existing one.
                val pendingIntent = PendingIntent.getBroadcast(
                    context, appWidgetId, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT
                            or PendingIntent.FLAG_IMMUTABLE
                )
                setOnClickPendingIntent(R.id.linearLayoutRetryLabel, pendingIntent)

                if (android.text.format.DateFormat.is24HourFormat(context)) {
                    setCharSequence(R.id.textClock, "setFormat24Hour", "HH:mm")
                    setViewVisibility(R.id.imageViewAM, View.GONE)
                } else {
                    setCharSequence(R.id.textClock, "setFormat12Hour", "h:mm")
                    setViewVisibility(R.id.imageViewAM, View.VISIBLE)
                }

                setViewVisibility(R.id.textClock, View.VISIBLE)

                // Click actions for buttons
                setOnClickPendingIntent(R.id.imageViewRefresh, refreshIntent(context, appWidgetId))
                setOnClickPendingIntent(
                    R.id.imageViewSettings,
                    settingsIntent(context, appWidgetId)
                )
                setOnClickPendingIntent(R.id.textClock, timeClickPendingIntent(context, appWidgetId))
            }
            return views
        }
    }

    override fun updateWidget(context: Context, appWidgetId: Int, appWidgetManager: AppWidgetManager) {
        // The tracker is created on each call and read once; its isConnected value decides between
        // the placeholder and the offline error.
        val connectivityTracker = ConnectivityTracker(context)
        if (connectivityTracker.isConnected.get()) {
            val packageName = context.packageName
            // This placeholder is used while connected: the weather views and retry label are
            // GONE, leaving the clock and the refresh and settings buttons.
            val views = RemoteViews(packageName, R.layout.widget_custom).apply {
                setViewVisibility(R.id.widgetImgTVCamera, View.GONE)
                setViewVisibility(R.id.widgetImgTVCloudy, View.GONE)
                setViewVisibility(R.id.linearLayoutImgCamera, View.GONE)
                setViewVisibility(R.id.imageViewCloud, View.GONE)
                setViewVisibility(R.id.linearLayoutRetryLabel, View.GONE)

                if (android.text.format.DateFormat.is24HourFormat(context)) {
                    setCharSequence(R.id.textClock, "setFormat24Hour", "HH:mm")
                    setViewVisibility(R.id.imageViewAM, View.GONE)
                } else {
                    setCharSequence(R.id.textClock, "setFormat12Hour", "h:mm")
                    setViewVisibility(R.id.imageViewAM, View.VISIBLE)
                }

                setViewVisibility(R.id.textClock, View.VISIBLE)
                setOnClickPendingIntent(R.id.imageViewRefresh, refreshIntent(context, appWidgetId))
                setOnClickPendingIntent(
                    R.id.imageViewSettings,
                    settingsIntent(context, appWidgetId)
                )
                setOnClickPendingIntent(R.id.textClock, timeClickPendingIntent(context, appWidgetId))
            }

            appWidgetManager.updateAppWidget(appWidgetId, views)
            // The stored loading flag for this widget is cleared only after the placeholder is
            // pushed; the offline branch leaves it unchanged.
            WidgetStateStore.setLoading(context, appWidgetId, false)
        } else {

            // This sends the same event name as buildWidgetViews, so the offline message is
            // counted whether it comes from here or from the worker.
            val analyticsEvent =
                CustomAnalyticsEvent.Event
                    .newEvent("platform_manual_weather_widget_nointernet_message_shown")
            SearchAnalytics.sendCustomEvent(analyticsEvent)

            appWidgetManager.updateAppWidget(
                appWidgetId,
                buildErrorViews(
                    context,
                    appWidgetId,
                    context.getString(R.string.shared_error_message)
                )
            )

        }
        // This runs after either branch. In one coroutine on the IO dispatcher, AddWidgetIdAction
        // finishes before startUpdateWorker is called, and updateWidget returns without waiting
        // for either.
        coroutineScope.launch(Dispatchers.IO) {
            AddWidgetIdAction(this@WidgetProvider, appWidgetId)()
            startUpdateWorker(appWidgetId)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each id is drawn and scheduled on its own; an empty array does nothing.
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetId, appWidgetManager)
        }
    }
}
