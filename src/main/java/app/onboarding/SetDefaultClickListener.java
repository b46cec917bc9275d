/*
 * Handles both buttons of SetDefaultScreenFragment with one listener class, picking the branch by
 * the action given at construction. Unlike DontMissOutClickListener, each branch logs its event
 * before changing the view model's state. A null view model makes the click do nothing.
 */
package app.onboarding;

import android.view.View;

public final class SetDefaultClickListener implements View.OnClickListener {
    // 0 handles "set default", any other value handles "skip"
    public final int action;
    public final SetDefaultScreenFragment fragment;

    public SetDefaultClickListener(SetDefaultScreenFragment setDefaultScreenFragment, int i) {
        this.action = i;
        this.fragment = setDefaultScreenFragment;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        SetDefaultScreenFragment setDefaultScreenFragment = this.fragment;
        switch (i2) {
            case 0:
                int i3 = SetDefaultScreenFragment.DEFAULT_VALUE;
                di.module.Intrinsics.checkNotNullParameter(setDefaultScreenFragment, "this$0");
                OnboardingViewModel onboardingViewModel = setDefaultScreenFragment.viewModel;
                if (onboardingViewModel != null) {
                    // Mask 6 makes logEvent$default substitute an empty strvalue, so no strvalue
                    // property is sent; the event goes out only in just_once launcher mode.
                    OnboardingViewModel.logEvent$default(onboardingViewModel, "Onboarding_SetDefaultScreen_setDefault_clicked", null, 6);
                }
                OnboardingViewModel onboardingViewModel2 = setDefaultScreenFragment.viewModel;
                if (onboardingViewModel2 != null) {
                    // CHOOSER_FIRST_TIME is not INTRO, so setState also launches a background save
                    // of its name.
                    onboardingViewModel2.setState(OnboardingState.CHOOSER_FIRST_TIME);
                    break;
                }
                break;
            default:
                int i4 = SetDefaultScreenFragment.DEFAULT_VALUE;
                di.module.Intrinsics.checkNotNullParameter(setDefaultScreenFragment, "this$0");
                OnboardingViewModel onboardingViewModel3 = setDefaultScreenFragment.viewModel;
                if (onboardingViewModel3 != null) {
                    OnboardingViewModel.logEvent$default(onboardingViewModel3, "Onboarding_SetDefaultScreen_Skip_clicked", null, 6);
                }
                OnboardingViewModel onboardingViewModel4 = setDefaultScreenFragment.viewModel;
                if (onboardingViewModel4 != null) {
                    // The skip path goes straight to END without passing through any chooser
                    // state, and END is saved too.
                    onboardingViewModel4.setState(OnboardingState.END);
                    break;
                }
                break;
        }
    }
}
