package app.clock.onboarding

import app.alarm.notification.NotificationHelper
import app.datastore.PreferencesAccess

internal suspend fun ClockSettingsViewModel.notificationPermissionRequest(mode: String) {

    val isRequested = (PreferencesAccess.getStore() as app.datastore.PreferenceStore).readBoolean("isNotificationPermissionRequested", false)
    if (isRequested) {
        // The flag is cleared before checking, so each flagged request yields one result.
        PreferencesAccess.saveBoolean(
            "isNotificationPermissionRequested",
            false
        )
        val isGranted = NotificationHelper.checkNotificationsEnabled(application)
        onNotificationPermissionResult(mode, isGranted)
    }
}
