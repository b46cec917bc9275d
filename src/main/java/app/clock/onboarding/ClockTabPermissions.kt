package app.clock.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The clock view's tab-level calls on [ClockSettingsViewModel] (SidebarCallback, ClockMainView),
 * run over the view model's permission and preview bodies in this package.
 */

/** Back on [mode]'s tab: reports a notification or draw-over request made from it, once each. */
fun ClockSettingsViewModel.loadTab(mode: String) {
    viewModelScope.launch(dispatcher.io) {
        notificationPermissionRequest(mode)
        drawOverPermissionTracker(mode)
    }
}

/** The notification request asked from [mode]'s tab answered: granted is reported, a denial counted. */
fun ClockSettingsViewModel.onTabChanged(mode: String, granted: Boolean) {
    if (granted) {
        onNotificationPermissionResult(mode, true)
    } else {
        viewModelScope.launch(dispatcher.io) { notificationPermissionDenial(mode) }
    }
}

/** The alarm list changed: whether the default alarms' preview is still to show (permissionEvent). */
fun ClockSettingsViewModel.refreshAlarms() {
    viewModelScope.launch(dispatcher.io) { alarmsPreviewCheck() }
}
