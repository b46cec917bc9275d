/*
 * Keeps the standalone-mode settings, prompt counters and analytics reporting used by the
 * standalone activity. Flags and counters live in the store from PrefsProvider, read and written
 * under fixed keys. Mode checks combine isSchemeDocScanner with the stored run_as_standalone_app
 * flag. The prompt methods update counters and send analytics events through pushAnalyticsEvent,
 * which builds and sends each event on a background coroutine. A LiveData flag lets observers
 * learn when the standalone dialog should be shown.
 */
package com.android.launcher3.standalone

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.analytics.SearchAnalytics.sendCustomEvent
import app.connectivity.ObservedLiveData
import app.notifications.NotificationChannels
import app.parcel.PrefsProvider
import com.android.launcher3.util.MiscUtils
import com.welrovan.android.model.CustomAnalyticsEvent
import app.text.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class StandaloneAppViewModel(val context: Application) : AndroidViewModel(context) {
    private val defaultPreferences =
        PrefsProvider.providePrefs(context).store

    private fun isStandaloneAppChooserShown() =
        defaultPreferences.getInt("is_standalone_app_chooser_shown", 0)

    /**
     * Private mutable source that is exposed read-only as showStandaloneAppDialogData, so only
     * triggerStandaloneAppDialog can change it.
     */
    private val _showStandaloneAppDialogData = ObservedLiveData<Boolean>()

    val showStandaloneAppDialogData: LiveData<Boolean>
        get() = _showStandaloneAppDialogData

    fun setAppAsStandalone(status: Boolean) {
        defaultPreferences.putBoolean("run_as_standalone_app", status)
    }

    fun runLauncherAsStandaloneApp(): Boolean {
        // True only when isSchemeDocScanner holds and the stored flag, which defaults to false,
        // has been set through setAppAsStandalone.
        return (isSchemeDocScanner() &&
                defaultPreferences.getBoolean("run_as_standalone_app", false))
    }

    fun isSAppRequired(): Boolean {
        // Checks isSchemeDocScanner again even though runLauncherAsStandaloneApp already does, so
        // both methods give the same result.
        return isSchemeDocScanner() && runLauncherAsStandaloneApp()
    }

    fun isSchemeDocScanner(): Boolean {
        // Compares two fixed literals, so the result is a constant: "fenlerix" does not contain
        // "docscanner", and this is always false.
        return "fenlerix".contains("docscanner", true)
    }

    fun getSidebarRightSwipeCount() = defaultPreferences.getInt("SIDEBAR_RIGHT_SWIPE_COUNT", 0)

    fun setSidebarRightSwipeCount() {
        val count = getSidebarRightSwipeCount()
        // Increments only from 0 or 1, so the count stops at 2: 0 becomes 1, 1 becomes 2, and any
        // later call leaves it at 2.
        when (count) {
            0 -> defaultPreferences.putInt("SIDEBAR_RIGHT_SWIPE_COUNT", count + 1)
            1 -> defaultPreferences.putInt("SIDEBAR_RIGHT_SWIPE_COUNT", count + 1)
        }
    }

    fun showStandaloneAppDialog(forceShow: Boolean): Boolean {
        // Needs isSchemeDocScanner, plus either forceShow or a swipe count of at least 2, which
        // the second setSidebarRightSwipeCount call reaches.
        return isSchemeDocScanner() && (getSidebarRightSwipeCount() >= 2 || forceShow)
    }

    fun triggerStandaloneAppDialog() {
        _showStandaloneAppDialogData.setValue(true)
    }

    fun getStandaloneAppChooserDismissCount() =
        defaultPreferences.getInt("standalone_app_chooser_dismiss_count", 0)

    fun setStandaloneAppChooserDismissCount() {
        val prefKeyCount = getStandaloneAppChooserDismissCount()
        // Follows the same rule as the swipe count: the stored value stops at 2 until
        // resetStandaloneAppChooserDismissCount writes 0.
        when (prefKeyCount) {
            0 -> defaultPreferences.putInt("standalone_app_chooser_dismiss_count", prefKeyCount + 1)
            1 -> defaultPreferences.putInt("standalone_app_chooser_dismiss_count", prefKeyCount + 1)
        }
    }

    fun resetStandaloneAppChooserDismissCount() {
        defaultPreferences.putInt("standalone_app_chooser_dismiss_count", 0)
    }

    fun setStandaloneAppChooserShown() {
        val pref = isStandaloneAppChooserShown()
        // This counter also stops at 2. Only the first call (0 to 1) logs the first-popup event,
        // while the general popup-shown event below is sent on every call.
        when (pref) {
            0 -> {
                defaultPreferences.putInt(
                    "is_standalone_app_chooser_shown",
                    pref + 1
                )
                pushAnalyticsEvent(actionEvent = "sapp_choser_first_popup_shown")
            }

            1 -> {
                defaultPreferences.putInt(
                    "is_standalone_app_chooser_shown",
                    pref + 1
                )
            }
        }
        pushAnalyticsEvent(actionEvent = "sapp_choser_popup_shown")
    }

    fun onStandalonePromptHomeClick() {
        // A stored value of 1 means the chooser has been shown exactly once, so the click is also
        // logged as a first-popup click.
        if (isStandaloneAppChooserShown() == 1) {
            pushAnalyticsEvent(actionEvent = "sapp_choser_first_popup_homescreen_click")
        }
        pushAnalyticsEvent(actionEvent = "sapp_choser_popup_homescreen_click")
    }

    fun onStandalonePromptStandaloneClick() {
        if (isStandaloneAppChooserShown() == 1) {
            pushAnalyticsEvent(actionEvent = "sapp_choser_first_popup_standalone_click")
        }
        pushAnalyticsEvent(actionEvent = "sapp_choser_popup_standalone_click")
    }

    fun setLaunchModeToAnalytics() {
        if (runLauncherAsStandaloneApp()) {
            // Writes to the default SharedPreferences, a separate store from defaultPreferences;
            // when standalone mode is off nothing is written and any earlier value stays.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("current_launcher_mode", "standalone").apply()
        }
    }

    fun pushAnalyticsEvent(
        screen: String? = null,
        actionEvent: String,
        source: String? = null,
        strValue: String? = null,
        strValue2: String? = null,
        strValue3: String? = null
    ) {
        // Runs on the IO dispatcher inside viewModelScope, so the caller returns at once and the
        // coroutine is cancelled if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            val eventName = when {
                // With a non-empty screen the name comes from StringUtils.eventName(screen,
                // actionEvent); a null or empty screen keeps actionEvent as the name, so a call
                // with only actionEvent "currentstatus" sends "currentstatus".
                !screen.isNullOrEmpty() -> StringUtils.eventName(screen, actionEvent)
                else -> actionEvent
            }
            val event = CustomAnalyticsEvent.Event.newEvent(eventName)
            // An empty source is dropped, but each of the three string values is added whenever it
            // is non-null, even if it is empty.
            source?.takeIf { it.isNotEmpty() }?.let { event.addProperty("eventsrc", it) }
            strValue?.let { event.addProperty("strvalue", it) }
            strValue2?.let { event.addProperty("strvalue2", it) }
            strValue3?.let { event.addProperty("strvalue3", it) }
            sendCustomEvent(event)
        }
    }

    fun hidePersistentNotification() {
        NotificationChannels.hidePersistentNotification(context)
    }

    /**
     * Held only in memory, so a new view model instance starts again at null.
     */
    private var userActiveDate: Date? = null

    fun shouldSendUserActive() {
        // The first call always sends because the date is null. After that,
        // MiscUtils.shouldSendUserActive judges the last sent date, and each send resets the date
        // to now.
        if (userActiveDate == null || MiscUtils.shouldSendUserActive(userActiveDate as Date)) {
            userActiveDate = Date()
            pushAnalyticsEvent(actionEvent = "currentstatus")
        }
    }
}
