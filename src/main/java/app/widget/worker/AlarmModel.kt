package app.widget.worker

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/**
 * The weather widget's next redraw: an alarm that sends APPWIDGET_UPDATE for one widget id to
 * WidgetProvider in 30 minutes (one pending alarm per id); inexact lets the system batch it.
 */
object AlarmModel {
    private const val UPDATE_INTERVAL_MS = 30 * 60 * 1000L

    @JvmStatic
    fun schedule(context: Context, appWidgetId: Int, inexact: Boolean) {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(ComponentName(context.packageName, "com.android.weather.presentation.widget.widgetprovider.WidgetProvider"))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
        val pending = PendingIntent.getBroadcast(context, appWidgetId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        val at = SystemClock.elapsedRealtime() + UPDATE_INTERVAL_MS
        if (inexact) alarmManager.set(AlarmManager.ELAPSED_REALTIME, at, pending)
        else alarmManager.setExact(AlarmManager.ELAPSED_REALTIME, at, pending)
    }
}
