/*
 * Refreshes the settings screen's notifications-disabled flag from the system's current
 * notification setting, as a coroutine body bound to one SettingsViewModel. It reads the setting
 * once, writes the observable once and returns Unit without suspending.
 */
package alarm.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;

public final class NotificationStateUpdater extends SuspendLambda implements ArityFunction2 {
    public final SettingsViewModel viewModel;

    public NotificationStateUpdater(SettingsViewModel settingsViewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = settingsViewModel;
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        return ((NotificationStateUpdater)create(coroutineScope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new NotificationStateUpdater(this.viewModel, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean disabled;
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED ;
        ResultKt.throwOnFailure($result);
        SettingsViewModel settingsViewModel = this.viewModel;
        // The helper reports whether notifications are on, so the result is negated: enabled gives
        // false, and turned off gives true.
        disabled = !app.alarm.notification.NotificationHelper.INSTANCE.areNotificationsEnabled(settingsViewModel.application);
        // ObservableBoolean notifies bound views only when the stored value actually changes.
        settingsViewModel.notificationsDisabled.set(disabled);
        return Unit.INSTANCE;
    }
}
