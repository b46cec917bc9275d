package app.clock.onboarding

import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess

/**
 * Posts the key with its value so observers can tell which flag changed; a missing key reads as
 * false.
 */
internal suspend fun ClockSettingsViewModel.preferenceFlagPublisher(key: String) {
    val isEnabled = (PreferencesAccess.getStore() as PreferenceStore).readBoolean(key, false)
    alarmEvent.postValue(key to isEnabled)
}
