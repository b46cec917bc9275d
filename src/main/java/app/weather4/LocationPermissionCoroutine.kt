package app.weather4

import app.datastore.PreferencesAccess as PreferenceStore

// Increments the stored count of location permission denials.
internal suspend fun locationPermissionCoroutine() {
    // A missing value counts as 0, so the first denial stores 1.
    val deniedCount = PreferenceStore.getStore().readInt("location_permission_denied_count", 0)
    // The read and the write are separate, so two concurrent calls can both store the same count.
    PreferenceStore.saveInt("location_permission_denied_count", deniedCount + 1)
}
