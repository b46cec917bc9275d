package app.clock.onboarding

import app.datastore.PreferencesAccess

internal suspend fun ClockSettingsViewModel.notificationPermissionDenial(mode: String) {
    val pref = (PreferencesAccess.getStore() as app.datastore.PreferenceStore).readBoolean("isNotificationPermissionPermanentDenied", false)
    if (!pref) {
        // The result is reported before the flag is saved, so it fires exactly once per stored
        // state.
        onNotificationPermissionResult(mode, false)
        PreferencesAccess.saveBoolean(
            "isNotificationPermissionPermanentDenied",
            true
        )
    } else {
        PreferencesAccess.saveBoolean(
            "isNotificationPermissionRequested",
            true
        )
        resultLiveData.postValue(true)
    }
}
