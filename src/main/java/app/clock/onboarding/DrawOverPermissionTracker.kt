package app.clock.onboarding

import app.datastore.PreferencesAccess

internal suspend fun ClockSettingsViewModel.drawOverPermissionTracker(mode: String) {
    // The flag is cleared before the check, so a second call without a new request logs nothing.
    if ((PreferencesAccess.getStore() as app.datastore.PreferenceStore).readBoolean("isDrawOverPermissionRequested", false)) {
        PreferencesAccess.saveBoolean(
            "isDrawOverPermissionRequested",
            false
        )
        val isGranted = com.bumptech.glide.e_2.o(application)
        // Only "Alarm" and "Timer" map to a named Granted or Denied tag, chosen by isGranted; any
        // other mode gives an empty tag.
        val tag = when (mode) {
            "Alarm" -> if (isGranted) "MinusOne_Alarm_DrawOverPermissionRequest_Granted"
            else "MinusOne_Alarm_DrawOverPermissionRequest_Denied"
            "Timer" -> if (isGranted) "MinusOne_Timer_DrawOverPermissionRequest_Granted"
            else "MinusOne_Timer_DrawOverPermissionRequest_Denied"
            else -> ""
        }
        ClockSettingsViewModel.`logEvent$default`(this, tag, null, null, 30)
    }
}
