/*
 * Coroutine body that, bound to a ClockSettingsViewModel, overwrites the
 * "last_time_weather_data_fetched" preference with 0L. create copies the captured view model into
 * a fresh instance for each continuation. invoke builds that copy and runs its invokeSuspend with
 * Unit, and invokeSuspend finishes in one call without suspending.
 */
package app.clock.onboarding;

import kotlinx.coroutines.CoroutineScope;

public final class ClearWeatherFetchTimeJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ClockSettingsViewModel viewModel;

    public ClearWeatherFetchTimeJob(ClockSettingsViewModel clockSettingsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = clockSettingsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        return new ClearWeatherFetchTimeJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearWeatherFetchTimeJob) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        ClockSettingsViewModel clockSettingsViewModel = this.viewModel;
        // The write goes through the view model's PreferenceStore, the same store
        // SaveInstallDateJob reads and writes, and it replaces any earlier timestamp
        // unconditionally.
        clockSettingsViewModel.preferences.putLong("last_time_weather_data_fetched", 0L);
        return kotlin.Unit.INSTANCE;
    }
}
