package app.clock.onboarding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import j9.Q_2;

public final class SettingsAnalyticsViewModel extends ViewModel {
    public static void logEvent$default(SettingsAnalyticsViewModel settingsAnalyticsViewModel, String eventName) {
        di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(settingsAnalyticsViewModel), Q_2.c, null, new SendAnalyticsJob(eventName, null, null, null, null, null), 2);
    }
}
