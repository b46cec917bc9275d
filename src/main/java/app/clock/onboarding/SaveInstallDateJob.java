/*
 * Coroutine body, launched by the constructor of each ClockSettingsViewModel, that records under
 * "clock_install_date" when clock settings were first set up. invokeSuspend reads the stored value
 * and writes the current epoch millis only when it reads 0. It then returns Unit without
 * suspending, so later runs leave the first timestamp in place.
 */
package app.clock.onboarding;

import kotlinx.coroutines.CoroutineScope;

import java.util.Calendar;

public final class SaveInstallDateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ClockSettingsViewModel viewModel;

    public SaveInstallDateJob(ClockSettingsViewModel clockSettingsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = clockSettingsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        return new SaveInstallDateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveInstallDateJob) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        ClockSettingsViewModel clockSettingsViewModel = this.viewModel;
        // Zero doubles as "not yet stored". A first run reads the default 0L and stores Calendar's
        // current millis, and any later run reads that non-zero value and skips the write. The
        // read goes through preferences.prefs, while the write goes through putLong.
        if (clockSettingsViewModel.preferences.prefs.getLong("clock_install_date", 0L) == 0) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            clockSettingsViewModel.preferences.putLong("clock_install_date", timeInMillis);
        }
        return kotlin.Unit.INSTANCE;
    }
}
