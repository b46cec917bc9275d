/*
 * Coroutine body that saves an onboarding state under "Onboarding_state_pref" in the
 * OnboardingViewModel's preferences. The constructor captures the view model and state, and create
 * copies them into a new instance per continuation. invokeSuspend writes once and returns Unit
 * without suspending.
 */
package app.clock.onboarding;

import com.welrovan.android.fenlerix.data.model.ClockOnBoardingState;

import kotlinx.coroutines.CoroutineScope;

public final class SaveOnboardingStateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OnboardingViewModel viewModel;
    public final ClockOnBoardingState state;

    public SaveOnboardingStateJob(OnboardingViewModel onboardingViewModel, ClockOnBoardingState clockOnBoardingState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = onboardingViewModel;
        this.state = clockOnBoardingState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        return new SaveOnboardingStateJob(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveOnboardingStateJob) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        // Unlike SaveOnboardingScreenJob, this writes without comparing to the saved value. The
        // stored string is state.name(), so renaming a state changes what gets written.
        this.viewModel.getPrefs().putString("Onboarding_state_pref", this.state.name());
        return kotlin.Unit.INSTANCE;
    }
}
