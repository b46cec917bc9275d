package app.clock.onboarding;

import j9.E_2;

public final class ClearWeatherFetchTimeJob extends O7.i_2 implements U7.c_2 {
    public final ClockSettingsViewModel viewModel;

    public ClearWeatherFetchTimeJob(ClockSettingsViewModel clockSettingsViewModel, M7.e_2 continuation) {
        super(2, continuation);
        this.viewModel = clockSettingsViewModel;
    }

    @Override
    public final M7.e_2 create(Object input, M7.e_2 continuation) {
        return new ClearWeatherFetchTimeJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearWeatherFetchTimeJob) create((E_2) scope, (M7.e_2) completion)).invokeSuspend(I7.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        ClockSettingsViewModel clockSettingsViewModel = this.viewModel;
        clockSettingsViewModel.preferences.putLong("last_time_weather_data_fetched", 0L);
        return I7.v_2.a;
    }
}
