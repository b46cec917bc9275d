/*
 * Reports through permissionEvent whether the default alarms preview should appear, which is true
 * only on the first call, since that call also records the preview as shown.
 */
package app.clock.onboarding

import app.datastore.PreferencesAccess

internal suspend fun ClockSettingsViewModel.alarmsPreviewCheck() {
    val isShown = (PreferencesAccess.getStore() as app.datastore.PreferenceStore).readBoolean("isDefaultAlarmsPreviewShown", false)
    if (isShown) {
        permissionEvent.postValue(false)
    } else {
        PreferencesAccess.saveBoolean(
            "isDefaultAlarmsPreviewShown",
            true
        )
        permissionEvent.postValue(true)
    }
}
