/*
 * Serves both policy links on WelcomeFragment from one listener class, with the branch fixed by
 * action at construction. Each branch opens a link from the view model's intro config through
 * CommonUtils.openUrl in the fragment's activity, then logs a click event. Opening needs an
 * attached activity and logging needs a view model, and each step is skipped on its own when its
 * part is missing.
 */
package app.onboarding;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.connectivity.CommonUtils;

import onboarding.AppIntroData;

public final class PolicyLinkClickListener implements View.OnClickListener {
    // 0 opens the privacy policy, any other value opens the terms of service
    public final int action;
    public final WelcomeFragment fragment;

    public PolicyLinkClickListener(WelcomeFragment welcomeFragment, int i) {
        this.action = i;
        this.fragment = welcomeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        WelcomeFragment welcomeFragment = this.fragment;
        switch (i2) {
            case 0:
                int i3 = WelcomeFragment.DEFAULT_VALUE;
                di.module.Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                FragmentActivity activity = welcomeFragment.getActivity();
                if (activity != null) {
                    OnboardingViewModel onboardingViewModel = welcomeFragment.viewModel;
                    AppIntroData config = onboardingViewModel != null ? onboardingViewModel.getConfig() : null;
                    // A missing view model or config leads to a null URL being passed to openUrl.
                    CommonUtils.openUrl(activity, config != null ? config.ppLink : null);
                }
                OnboardingViewModel onboardingViewModel2 = welcomeFragment.viewModel;
                if (onboardingViewModel2 != null) {
                    // Mask 6 selects the empty default strvalue, so the event carries no strvalue
                    // property.
                    OnboardingViewModel.logEvent$default(onboardingViewModel2, "Onboarding_WelcomeScreen_PrivacyPolicy_clicked", null, 6);
                    break;
                }
                break;
            default:
                int i4 = WelcomeFragment.DEFAULT_VALUE;
                di.module.Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
                FragmentActivity activity2 = welcomeFragment.getActivity();
                if (activity2 != null) {
                    OnboardingViewModel onboardingViewModel3 = welcomeFragment.viewModel;
                    AppIntroData config2 = onboardingViewModel3 != null ? onboardingViewModel3.getConfig() : null;
                    // This branch reads tpLink rather than ppLink; otherwise it mirrors the branch
                    // above.
                    CommonUtils.openUrl(activity2, config2 != null ? config2.tpLink : null);
                }
                OnboardingViewModel onboardingViewModel4 = welcomeFragment.viewModel;
                if (onboardingViewModel4 != null) {
                    OnboardingViewModel.logEvent$default(onboardingViewModel4, "Onboarding_WelcomeScreen_TOS_clicked", null, 6);
                    break;
                }
                break;
        }
    }
}
