/*
 * Starts the foreground TimerService with the saved timer settings attached, unless
 * TimerService.isRunning is already true. The settings are read from preferences as JSON, parsed
 * with Gson and added to the intent as a Parcelable extra under the same "savedTimerSettings" key.
 * Any exception from the check or the start is logged and not rethrown.
 */
package fenlerix.timer

import android.content.Intent
import android.os.Bundle
import app.datastore.PreferencesAccess
import com.google.gson.Gson
import com.welrovan.android.fenlerix.data.model.TimerSettingsModel
import com.welrovan.android.fenlerix.service.TimerService
import logging.AppLogger
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun startTimerService(viewModel: TimerViewModel2) {
    // Settings are null if none were saved; the service is then started without saved
    // settings.
    val settings = Gson().fromJson(
        suspendCoroutineUninterceptedOrReturn<Any?> { PreferencesAccess.getString("savedTimerSettings", null, it) } as String?,
        TimerSettingsModel::class.java
    )
    val service = TimerService::class.java
    val ctx = viewModel.application
    try {
        var running = TimerService.isRunning
        // Checking isRunning first avoids sending a second start intent to a service that is
        // already running.
        if (!running) {
            val intent = Intent(ctx, service)
            val bundle = Bundle()
            bundle.putParcelable("savedTimerSettings", settings)
            intent.putExtras(bundle)
            ctx.startForegroundService(intent)
        }
    } catch (e: Exception) {
        AppLogger.logError(
            "TimerService",
            "startTimerService",
            e.message ?: "Exception in stopTimerService method"
        )
    }
}
