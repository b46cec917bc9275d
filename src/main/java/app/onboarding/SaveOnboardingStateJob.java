/*
 * Writes one OnboardingState to the owner view model's preference store, as the Kotlin coroutine
 * body that OnboardingViewModel.setState launches. create copies the owner and state into a fresh
 * instance, and invoke runs it once and returns Unit.
 */
package app.onboarding;

public final class SaveOnboardingStateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final OnboardingViewModel owner;
    public final OnboardingState state;

    public SaveOnboardingStateJob(OnboardingViewModel onboardingViewModel, OnboardingState onboardingState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = onboardingViewModel;
        this.state = onboardingState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveOnboardingStateJob(this.owner, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveOnboardingStateJob saveOnboardingStateJob = (SaveOnboardingStateJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveOnboardingStateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        // The enum's name() is stored under Onboarding_state_pref, so each write replaces the one
        // before; for example, SET_DEFAULT is saved as the text SET_DEFAULT.
        this.owner.repository.putString("Onboarding_state_pref", this.state.name());
        return kotlin.Unit.INSTANCE;
    }
}
