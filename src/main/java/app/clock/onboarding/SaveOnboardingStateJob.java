package app.clock.onboarding;

import com.welrovan.android.fenlerix.data.model.ClockOnBoardingState;

import j9.E_2;

public final class SaveOnboardingStateJob extends O7.i_2 implements U7.c_2 {
    public final OnboardingViewModel viewModel;
    public final ClockOnBoardingState state;

    public SaveOnboardingStateJob(OnboardingViewModel onboardingViewModel, ClockOnBoardingState clockOnBoardingState, M7.e_2 continuation) {
        super(2, continuation);
        this.viewModel = onboardingViewModel;
        this.state = clockOnBoardingState;
    }

    @Override
    public final M7.e_2 create(Object input, M7.e_2 continuation) {
        return new SaveOnboardingStateJob(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveOnboardingStateJob) create((E_2) scope, (M7.e_2) completion)).invokeSuspend(I7.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        this.viewModel.getPrefs().putString("Onboarding_state_pref", this.state.name());
        return I7.v_2.a;
    }
}
