package app.clock.onboarding;

import android.app.Application;

import app.connectivity.CommonUtils;
import j9.E_2;

public final class OpenUrlJob extends O7.i_2 implements U7.c_2 {
    public final ClockSettingsViewModel viewModel;
    public final String url;

    public OpenUrlJob(ClockSettingsViewModel clockSettingsViewModel, String url, M7.e_2 continuation) {
        super(2, continuation);
        this.viewModel = clockSettingsViewModel;
        this.url = url;
    }

    @Override
    public final M7.e_2 create(Object input, M7.e_2 continuation) {
        return new OpenUrlJob(this.viewModel, this.url, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenUrlJob) create((E_2) scope, (M7.e_2) completion)).invokeSuspend(I7.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        Application application = this.viewModel.application;
        W6.e_2.a0(application, "context");
        String url = this.url;
        W6.e_2.a0(url, "url");
        CommonUtils.openUrl(application, url);
        return I7.v_2.a;
    }
}
