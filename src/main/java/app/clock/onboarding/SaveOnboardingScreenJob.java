package app.clock.onboarding;

import common.OnboardingScreen;
import j9.E_2;

public final class SaveOnboardingScreenJob extends O7.i_2 implements U7.c_2 {
    public final OnboardingViewModel viewModel;
    public final OnboardingScreen screen;

    public SaveOnboardingScreenJob(OnboardingViewModel onboardingViewModel, OnboardingScreen onboardingScreen, M7.e_2 continuation) {
        super(2, continuation);
        this.viewModel = onboardingViewModel;
        this.screen = onboardingScreen;
    }

    @Override
    public final M7.e_2 create(Object input, M7.e_2 continuation) {
        return new SaveOnboardingScreenJob(this.viewModel, this.screen, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveOnboardingScreenJob) create((E_2) scope, (M7.e_2) completion)).invokeSuspend(I7.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        OnboardingViewModel onboardingViewModel = this.viewModel;
        String string = onboardingViewModel.getPrefs().getString("Onboarding_screen_pref", null);
        if (W6.e_2.S(onboardingViewModel.getPrefs().getString("current_launcher_mode", "just_once"), "always")) {
            // In "always" mode the stored screen is left unchanged.
            if (!W6.e_2.S(string, OnboardingScreen.EXIT_PLU_CONVERT_FROM_WELCOME.getScreenName())) {
                W6.e_2.S(string, OnboardingScreen.EXIT_PLU_CONVERT_FROM_FALLBACK.getScreenName());
            }
        } else if (!W6.e_2.S(onboardingViewModel.getPrefs().getString("Onboarding_screen_pref", null), this.screen.getScreenName())) {
            onboardingViewModel.getPrefs().putString("Onboarding_screen_pref", this.screen.getScreenName());
        }
        return I7.v_2.a;
    }
}
