/*
 * Coroutine body that persists the name of the current onboarding screen under
 * "Onboarding_screen_pref" in the OnboardingViewModel's preferences. What it does depends on
 * "current_launcher_mode". In "always" mode it writes nothing; otherwise it stores the screen name
 * only when it differs from the saved one. create copies the view model and screen for each
 * continuation, and invokeSuspend returns Unit without suspending.
 */
package app.clock.onboarding;

import onboarding.OnboardingScreen;
import kotlinx.coroutines.CoroutineScope;

public final class SaveOnboardingScreenJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OnboardingViewModel viewModel;
    public final OnboardingScreen screen;

    public SaveOnboardingScreenJob(OnboardingViewModel onboardingViewModel, OnboardingScreen onboardingScreen, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = onboardingViewModel;
        this.screen = onboardingScreen;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        return new SaveOnboardingScreenJob(this.viewModel, this.screen, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveOnboardingScreenJob) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        OnboardingViewModel onboardingViewModel = this.viewModel;
        String string = onboardingViewModel.getPrefs().getString("Onboarding_screen_pref", null);
        // A missing launcher mode defaults to "just_once", so when no mode is stored the code
        // falls to the else branch and may write.
        if (di.module.Intrinsics.areEqual(onboardingViewModel.getPrefs().getString("current_launcher_mode", "just_once"), "always")) {
            // In "always" mode the stored screen is left unchanged.
            if (!di.module.Intrinsics.areEqual(string, OnboardingScreen.EXIT_PLU_CONVERT_FROM_WELCOME.getScreenName())) {
                di.module.Intrinsics.areEqual(string, OnboardingScreen.EXIT_PLU_CONVERT_FROM_FALLBACK.getScreenName());
            }
        } else if (!di.module.Intrinsics.areEqual(onboardingViewModel.getPrefs().getString("Onboarding_screen_pref", null), this.screen.getScreenName())) {
            onboardingViewModel.getPrefs().putString("Onboarding_screen_pref", this.screen.getScreenName());
        }
        return kotlin.Unit.INSTANCE;
    }
}
