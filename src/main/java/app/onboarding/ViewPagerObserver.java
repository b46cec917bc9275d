/*
 * Drives auto-advance of the WelcomeFragment carousel from a Boolean live-data value. On true,
 * while the fragment is added, it either moves on to SET_DEFAULT at the last page, or posts a
 * one-page advance and launches a DelayedTrueCoroutine built from 4000L and the view model in the
 * view model's scope. A false value only produces the debug log.
 */
package app.onboarding;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import logging.AppLogger;
import app.ui.binding.OnboardingPagerBinding;

public final class ViewPagerObserver implements Observer {
    public final WelcomeFragment fragment;

    public ViewPagerObserver(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WelcomeFragment welcomeFragment = this.fragment;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = WelcomeFragment.DEFAULT_VALUE;
        di.module.Intrinsics.checkNotNullParameter(welcomeFragment, "this$0");
        AppLogger.debug$default(welcomeFragment.tag, "changeCurrentViewPagerItem", null, 4);
        try {
            if (welcomeFragment.isAdded() && booleanValue) {
                String str = welcomeFragment.tag;
                AppLogger.info(str, "changeCurrentViewPagerItem", "isAdded=" + welcomeFragment.isAdded() + " and binding=" + welcomeFragment.requireBinding());
                // Past the last page the carousel has run to its end: the set-as-default page follows.
                androidx.viewpager2.widget.ViewPager2 pager = ((OnboardingPagerBinding) welcomeFragment.requireBinding()).pager;
                // For example, with 3 pages the last index is 2, so at current item 2 the state
                // becomes SET_DEFAULT and nothing else is launched. A pager without an adapter is
                // handled the same way.
                if (welcomeFragment.viewModel != null && (pager.getAdapter() == null || pager.getCurrentItem() >= pager.getAdapter().getItemCount() - 1)) {
                    welcomeFragment.viewModel.setState(OnboardingState.SET_DEFAULT);
                    return;
                }
                ((OnboardingPagerBinding) welcomeFragment.requireBinding()).pager.post(() -> ((OnboardingPagerBinding) welcomeFragment.requireBinding()).pager.setCurrentItem(((OnboardingPagerBinding) welcomeFragment.requireBinding()).pager.getCurrentItem() + 1));
                OnboardingViewModel onboardingViewModel = welcomeFragment.viewModel;
                if (onboardingViewModel != null) {
                    di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(onboardingViewModel), null, null, new DelayedTrueCoroutine(4000L, onboardingViewModel, null), 3);
                }
            }
        } catch (Exception e) {
            // Any exception thrown in the block is logged with its message and not rethrown.
            AppLogger.info(welcomeFragment.tag, "changeCurrentViewPagerItem", String.valueOf(e.getMessage()));
        }
    }
}
