package app.clock.onboarding

import android.app.NotificationManager
import android.content.Context
import app.abtest.FeatureFlags
import com.welrovan.android.fenlerix.data.model.ClockOnBoardingState

internal suspend fun OnboardingViewModel.onBoardingStateLoader() {
    // With this flag off, the notification state is not consulted at all.
    val pref = FeatureFlags.getBoolean("notification_permission_onstartup_enable")
    val state: ClockOnBoardingState
    if (pref) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Ask for the permission only when notifications are off and the dialog was never shown
        if (notificationManager.areNotificationsEnabled() || prefs().getBoolean(
                "notification_permission_dialog_shown", false
            )
        ) {
            state = ClockOnBoardingState.INTRO
        } else {
            state = ClockOnBoardingState.PERMISSION
        }
    } else {
        state = ClockOnBoardingState.INTRO
    }
    emitState(state)
}
