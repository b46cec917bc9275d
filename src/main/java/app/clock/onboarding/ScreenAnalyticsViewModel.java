/*
 * View model that logs a screen event by launching a LogAnalyticsJob in its own viewModelScope, on
 * the injected dispatcher's background context.
 */
package app.clock.onboarding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import dispatch.Dispatcher;

public final class ScreenAnalyticsViewModel extends ViewModel {
    public final Dispatcher dispatcher;

    public ScreenAnalyticsViewModel(Dispatcher dispatcher) {
        di.module.Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.dispatcher = dispatcher;
    }

    public static void logScreen$default(ScreenAnalyticsViewModel screenAnalyticsViewModel, String eventName) {
        // Only the event name is forwarded; category, label, value and parameters are all null.
        di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(screenAnalyticsViewModel), screenAnalyticsViewModel.dispatcher.background, null, new LogAnalyticsJob(eventName, null, null, null, null, null), 2);
    }
}
