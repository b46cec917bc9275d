package app.onboarding;

/**
 * Writes the state name to preferences under "Onboarding_state_pref".
 */
public final class SaveOnboardingStateJob extends O7.i_2 implements U7.c_2 {
    public final OnboardingViewModel owner;
    public final OnboardingState state;

    public SaveOnboardingStateJob(OnboardingViewModel onboardingViewModel, OnboardingState onboardingState, M7.e_2 continuation) {
        super(2, continuation);
        this.owner = onboardingViewModel;
        this.state = onboardingState;
    }

    @Override
    public final M7.e_2 create(Object obj, M7.e_2 continuation) {
        return new SaveOnboardingStateJob(this.owner, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveOnboardingStateJob saveOnboardingStateJob = (SaveOnboardingStateJob) create((j9.E_2) obj, (M7.e_2) obj2);
        I7.v_2 unit = I7.v_2.a;
        saveOnboardingStateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        N7.a_2 suspended = N7.a_2.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        // The name is stored, so renaming a constant makes previously saved values stop matching.
        this.owner.repository.putString("Onboarding_state_pref", this.state.name());
        return I7.v_2.a;
    }
}
