/*
 * Handles broadcasts from a home-screen weather widget: taps on refresh, weather, time and
 * settings, plus deletion of a widget. The static helpers build a broadcast PendingIntent to
 * WidgetProvider for each tap, carrying an action and the widget id, and onReceive dispatches on
 * that action. Refresh is throttled per widget through lastClickTimes and passes drawing to the
 * subclass's updateWidget. Taps log analytics events and then open a deep link, the clock app, or
 * a coroutine on scope, chosen by the stored "app_scheme" preference. Deletion cancels the
 * widget's tagged work and launches two cleanup coroutines.
 */
package app.widget2;

import app.connectivity.CommonUtils;
import app.connectivity.SharedPreferencesDataStore;

import app.coroutines.AdDispatcher;

import app.parcel.PrefsProvider;

import app.text.StringUtils;

import concurrency.AnalyticsEventFactory;

import navigation.ResultUtils;

import di.module.Intrinsics;
import di.module.Lazy;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.work.WorkManager;

import com.android.weather.presentation.widget.widgetprovider.WidgetProvider;

import dispatchers.CoroutineDispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseWeatherWidget extends AppWidgetProvider {
    
    public static final String TAG;
    /**
     * Coroutine scope used for the app-scheme action and the deletion cleanup.
     */
    public final AdDispatcher scope;
    /**
     * Time of the last accepted refresh for each widget id, in milliseconds from
     * System.currentTimeMillis. The map lives only in this instance, so throttling covers only
     * clicks that this instance handles.
     */
    public final LinkedHashMap<Integer, Long> lastClickTimes;
    public final ArrayList<Integer> widgetIds;
    public final ReentrantLock lock;
    
    static {
        TAG = BaseWeatherWidget.class.getName();
    }

    public BaseWeatherWidget() {
        super();
        this.scope = Lazy.createScope(AnalyticsEventFactory.createContext());
        this.lastClickTimes = new LinkedHashMap<Integer, Long>();
        this.widgetIds = new ArrayList<Integer>();
        this.lock = new ReentrantLock();
    }
    
    /**
     * The widget id is both the extra and the request code, so each widget gets its own
     * PendingIntent instead of sharing one that carries another widget's id.
     */
    public static PendingIntent timeClickPendingIntent(final Context context, final int n) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction("action_time_click");
        intent.putExtra("widget_id", n);
        final PendingIntent broadcast = PendingIntent.getBroadcast(context, n, intent, 201326592);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }
    
    /**
     * Built like timeClickPendingIntent but with action_weather_click, so onReceive sends it to
     * the weather-tap branch.
     */
    public static PendingIntent weatherClickPendingIntent(final Context context, final int n) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction("action_weather_click");
        intent.putExtra("widget_id", n);
        final PendingIntent broadcast = PendingIntent.getBroadcast(context, n, intent, 201326592);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }

    /**
     * Mask 30 has the value-2 bit set, so the value is dropped and only the event name is logged.
     * Mask 28 leaves that bit clear, so the value is passed on, such as the lowercased
     * manufacturer.
     */
    public static void logEvent(final BaseWeatherWidget widget, final String event, final String value, final int mask) {
        // Bit 2 of the mask means no value was given.
        final String eventValue = (mask & 2) != 0 ? null : value;
        // Null check on the receiver.
        widget.getClass();
        CommonUtils.logEvent(event, eventValue, null, null, null, null, 16);
    }
    
    /**
     * Does nothing when "app_scheme" is not stored. The values "radarhome" and "homepagenews" each
     * open a fixed weather-tab deep link tagged with the widget source. Any other value launches
     * WidgetUpdateAction on scope.
     */
    public final void openAppScheme(final Context context, final Integer n) {
        final String string = ((SharedPreferencesDataStore) PrefsProvider.getInstance(context.getApplicationContext()).dataStore).getString("app_scheme", null);
        if (string != null) {
            if (Intrinsics.areEqual(string, "radarhome")) {
                final Bundle bundle = new Bundle();
                bundle.putString("source", "source_platform_weather_widget");
                ResultUtils.openDeepLink(context, "radarhome://minusone?tab=weather", bundle);
            }
            else if (Intrinsics.areEqual(string, "homepagenews")) {
                final Bundle bundle2 = new Bundle();
                bundle2.putString("source", "source_platform_weather_widget");
                ResultUtils.openDeepLink(context, "media://minus_one?feature_type=homepagenews&tab=weather", bundle2);
            }
            else {
                // Only this branch uses the widget id n, which may be null or -1 when the intent
                // carried none.
                Intrinsics.launch(this.scope, null, null, (scope, continuation) -> new WidgetUpdateAction(context, string, n).invoke((kotlin.coroutines.Continuation) continuation), 3);
            }
        }
    }
    
    /**
     * Called by onReceive for refresh clicks that pass the 500 ms throttle, with the widget's id.
     */
    public abstract void updateWidget(final Context p0, final int p1, final AppWidgetManager p2);

    /** The context of the broadcast being handled, for startUpdateWorker. */
    public Context context;

    public final kotlinx.coroutines.CoroutineScope getCoroutineScope() {
        return this.scope;
    }

    /** The refresh button: refresh_action for this widget (handled in onReceive). */
    public static PendingIntent refreshIntent(final Context context, final int appWidgetId) {
        // The id goes in the "appWidgetId" extra, the key that onReceive reads for refresh. The
        // tap intents use "widget_id" instead.
        final Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction("refresh_action");
        intent.putExtra("appWidgetId", appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, intent, 201326592);
    }

    /** The settings button: refresh_redirect, which opens the weather page through openAppScheme. */
    public static PendingIntent settingsIntent(final Context context, final int appWidgetId) {
        final Intent intent = new Intent(context, WidgetProvider.class);
        intent.setAction("refresh_redirect");
        intent.putExtra("widget_id", appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, intent, 201326592);
    }

    /** Runs WeatherWidgetUpdateWorker for one widget, under the tag APPWIDGET_DELETED cancels. */
    public final void startUpdateWorker(final int appWidgetId) {
        // Uses the context saved by the latest onReceive, so it must run after onReceive has set
        // that field. For example, widget 7 gets the tag WEATHER_TIME_WIDGET_UPDATE_WORK_7.
        WorkManager.getInstance(this.context).enqueue(new androidx.work.OneTimeWorkRequest.Builder(
                com.android.weather.presentation.ui.widget.worker.WeatherWidgetUpdateWorker.class)
                .addTag("WEATHER_TIME_WIDGET_UPDATE_WORK_" + appWidgetId)
                .setInputData(new androidx.work.Data.Builder().putInt("widget_id", appWidgetId).build())
                .build());
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Saved before any dispatch so that startUpdateWorker has a context.
        this.context = context;
        // The base class still dispatches the standard widget broadcasts, including
        // APPWIDGET_DELETED, before the custom handling below.
        super.onReceive(context, intent);
        // A missing widgetId extra reads as 0 and a missing clickedWidgetId as -1. Both are null
        // only when the intent itself is null, and then nothing below runs.
        final Integer widgetId = intent != null ? intent.getIntExtra("appWidgetId", 0) : null;
        final Integer clickedWidgetId = intent != null ? intent.getIntExtra("widget_id", -1) : null;
        if (widgetId != null && context != null) {
            final String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "refresh_action":
                        logEvent(this, "platform_manual_weather_widget_refresh_click", null, 30);
                        // Id 0 means the refresh intent carried no widget id, so the click is
                        // ignored after logging.
                        if (widgetId.intValue() != 0) {
                            final LinkedHashMap<Integer, Long> lastClickTimes = this.lastClickTimes;
                            // The first click for a widget always refreshes. Later clicks are
                            // measured from the last accepted one: clicks at 1000 and 1400 ms
                            // leave the second ignored because 400 is not over 500, while a click
                            // at 1600 gives 600 and refreshes.
                            if (lastClickTimes.containsKey(widgetId)) {
                                final long currentTimeMillis = System.currentTimeMillis();
                                // A null stored time counts as 0, which always passes the check.
                                final Long lastClick = lastClickTimes.get(widgetId);
                                // Refresh clicks within 500 ms of the previous one are ignored.
                                if (currentTimeMillis - (lastClick != null ? lastClick.longValue() : 0L) > 500L) {
                                    lastClickTimes.put(widgetId, System.currentTimeMillis());
                                    final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                    Intrinsics.checkNotNullExpressionValue(appWidgetManager, "getInstance(...)");
                                    updateWidget(context, widgetId, appWidgetManager);
                                }
                                // Leaves the switch so the first-click path below runs only for
                                // ids that are not yet in the map.
                                break;
                            }
                            lastClickTimes.put(widgetId, System.currentTimeMillis());
                            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                            Intrinsics.checkNotNullExpressionValue(appWidgetManager, "getInstance(...)");
                            updateWidget(context, widgetId, appWidgetManager);
                        }
                        break;
                    case "android.appwidget.action.APPWIDGET_DELETED": {
                        final WorkManager workManager = WorkManager.getInstance(context);
                        // Built from the same prefix and widget id as the tag in
                        // startUpdateWorker, so that widget's update work is cancelled.
                        final String prefix = StringUtils.concat("WEATHER_TIME_WIDGET_UPDATE_WORK_", widgetId);
                        final String tag = new StringBuilder(prefix).toString();
                        Intrinsics.checkNotNullExpressionValue(tag, "toString(...)");
                        workManager.cancelAllWorkByTag(tag);
                        final CoroutineDispatcher dispatcher = CoroutineDispatchers.background;
                        // Both cleanup coroutines run on the background dispatcher and are
                        // launched separately, so neither waits for the other.
                        Intrinsics.launch(this.scope, dispatcher, null, new WidgetDeleteAction(widgetId, null), 2);
                        Intrinsics.launch(this.scope, dispatcher, null, new WidgetCleanupAction(widgetId, null), 2);
                        break;
                    }
                    case "refresh_redirect":
                        // The settings button logs the generic click, then follows the stored app
                        // scheme.
                        logEvent(this, "platform_manual_weather_widget_click", null, 30);
                        openAppScheme(context, clickedWidgetId);
                        break;
                    case "action_weather_click":
                        // A weather tap logs two events, the generic click and the weather click,
                        // before following the app scheme.
                        logEvent(this, "platform_manual_weather_widget_click", null, 30);
                        logEvent(this, "platform_manual_weather_widget_weather_click", null, 30);
                        openAppScheme(context, clickedWidgetId);
                        break;
                    case "action_time_click": {
                        logEvent(this, "platform_manual_weather_widget_click", null, 30);
                        // A time tap goes to the fenlerix deep link, else to the device clock
                        // app, else to the app scheme. With no stored scheme, only the generic
                        // click event is logged.
                        final String scheme = ((SharedPreferencesDataStore) PrefsProvider.getInstance(context.getApplicationContext()).dataStore).getString("app_scheme", null);
                        if (scheme != null) {
                            if (Intrinsics.areEqual(scheme, "fenlerix")) {
                                logEvent(this, "platform_manual_weather_widget_time_click", "fenlerix", 28);
                                final Bundle bundle = new Bundle();
                                bundle.putString("source", "source_platform_weather_widget");
                                ResultUtils.openDeepLink(context, "media://minus_one?feature_type=fenlerix&tab=Alarm", bundle);
                                break;
                            }
                            final PackageManager packageManager = context.getPackageManager();
                            Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                            // When a clock launch intent exists, the manufacturer is logged as the
                            // value. Lowercasing with Locale.ROOT keeps that value the same
                            // whatever the device language.
                            final Intent clockIntent = Lazy.getClockLaunchIntent(packageManager);
                            if (clockIntent != null) {
                                final String manufacturer = Build.MANUFACTURER;
                                Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                                final String manufacturerName = manufacturer.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(manufacturerName, "toLowerCase(...)");
                                logEvent(this, "platform_manual_weather_widget_time_click", manufacturerName, 28);
                                context.startActivity(clockIntent);
                                break;
                            }
                            // With no clock intent, a fixed value is logged and openAppScheme
                            // reads the preference again to choose the route.
                            logEvent(this, "platform_manual_weather_widget_time_click", "platform weather screen", 28);
                            openAppScheme(context, clickedWidgetId);
                        }
                        break;
                    }
                    // Other actions, such as the standard update broadcasts, were already passed
                    // to super.onReceive.
                    default:
                        break;
                }
            }
        }
    }
}
