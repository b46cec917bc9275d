package app.clock.onboarding;

import j9.E_2;

import java.util.Calendar;

public final class SaveInstallDateJob extends O7.i_2 implements U7.c_2 {
    public final ClockSettingsViewModel viewModel;

    public SaveInstallDateJob(ClockSettingsViewModel clockSettingsViewModel, M7.e_2 continuation) {
        super(2, continuation);
        this.viewModel = clockSettingsViewModel;
    }

    @Override
    public final M7.e_2 create(Object input, M7.e_2 continuation) {
        return new SaveInstallDateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveInstallDateJob) create((E_2) scope, (M7.e_2) completion)).invokeSuspend(I7.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        ClockSettingsViewModel clockSettingsViewModel = this.viewModel;
        if (clockSettingsViewModel.preferences.prefs.getLong("clock_install_date", 0L) == 0) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            clockSettingsViewModel.preferences.putLong("clock_install_date", timeInMillis);
        }
        return I7.v_2.a;
    }
}
