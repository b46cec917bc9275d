/*
 * Handles both buttons of DontMissOutFragment with one listener class, choosing the branch by the
 * action value fixed at construction. Each branch moves the fragment's OnboardingViewModel to a
 * new state and then logs an analytics event. When the view model is null, both steps are skipped
 * and the click does nothing.
 */
package app.onboarding;

import android.view.View;

public final class DontMissOutClickListener implements View.OnClickListener {
    // 0 handles "set default", any other value handles "no"
    public final int action;
    public final DontMissOutFragment fragment;

    public DontMissOutClickListener(DontMissOutFragment dontMissOutFragment, int i) {
        this.action = i;
        this.fragment = dontMissOutFragment;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        DontMissOutFragment dontMissOutFragment = this.fragment;
        switch (i2) {
            case 0:
                int i3 = DontMissOutFragment.DEFAULT_VALUE;
                di.module.Intrinsics.checkNotNullParameter(dontMissOutFragment, "this$0");
                OnboardingViewModel onboardingViewModel = dontMissOutFragment.viewModel;
                if (onboardingViewModel != null) {
                    // CHOOSER_SECOND_TIME is not INTRO, so setState also starts a background save
                    // of the state name.
                    onboardingViewModel.setState(OnboardingState.CHOOSER_SECOND_TIME);
                }
                OnboardingViewModel onboardingViewModel2 = dontMissOutFragment.viewModel;
                if (onboardingViewModel2 != null) {
                    // Mask 6 has bit 4 set, so logEvent$default turns the null strvalue into an
                    // empty string, and the event goes out without a strvalue property.
                    OnboardingViewModel.logEvent$default(onboardingViewModel2, "Onboarding_DontMissOutScreen_SetDefault_Clicked", null, 6);
                    break;
                }
                break;
            default:
                int i4 = DontMissOutFragment.DEFAULT_VALUE;
                di.module.Intrinsics.checkNotNullParameter(dontMissOutFragment, "this$0");
                OnboardingViewModel onboardingViewModel3 = dontMissOutFragment.viewModel;
                if (onboardingViewModel3 != null) {
                    // END is also not INTRO, so this state is persisted as well before the event
                    // is logged.
                    onboardingViewModel3.setState(OnboardingState.END);
                }
                OnboardingViewModel onboardingViewModel4 = dontMissOutFragment.viewModel;
                if (onboardingViewModel4 != null) {
                    OnboardingViewModel.logEvent$default(onboardingViewModel4, "ma_Onboarding_DontMissOutScreen_No_Clicked", null, 6);
                    break;
                }
                break;
        }
    }
}
