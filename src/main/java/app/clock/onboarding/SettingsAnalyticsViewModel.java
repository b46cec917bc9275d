/*
 * View model with no fields that logs one named event by launching a SendAnalyticsJob on
 * Dispatchers.getIO() in its viewModelScope, with every other event field null.
 */
package app.clock.onboarding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

public final class SettingsAnalyticsViewModel extends ViewModel {
    public static void logEvent$default(SettingsAnalyticsViewModel settingsAnalyticsViewModel, String eventName) {
        di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(settingsAnalyticsViewModel), Dispatchers.getIO(), null, new SendAnalyticsJob(eventName, null, null, null, null, null), 2);
    }
}
