/*
 * Keeps the WelcomeFragment's three text views in step with the carousel. On each page selection
 * it looks up the matching IntroScreenItem in the view model's carousel data and copies its
 * headline, subheadline and footnote into firstText, subtitleText and titleText.
 */
package app.onboarding;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.OnboardingPagerBinding;

import java.util.List;

import onboarding.AppIntroData;
import onboarding.IntroScreenItem;

public final class OnboardingPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final WelcomeFragment fragment;

    public OnboardingPageChangeCallback(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        WelcomeFragment welcomeFragment = this.fragment;
        OnboardingViewModel onboardingViewModel = welcomeFragment.viewModel;
        IntroScreenItem introScreenItem = null;
        AppIntroData config = onboardingViewModel != null ? onboardingViewModel.getConfig() : null;
        List<IntroScreenItem> list = config != null ? config.carouselData : null;
        // If the view model, its config or the carousel list is null, introScreenItem stays null
        // and all three texts are set to null. The list must hold an entry for every page index
        // the pager can select.
        if (list != null) {
            introScreenItem = (IntroScreenItem) list.get(i);
        }
        ((OnboardingPagerBinding) welcomeFragment.requireBinding()).firstText.setText(introScreenItem != null ? introScreenItem.headline : null);
        ((OnboardingPagerBinding) welcomeFragment.requireBinding()).subtitleText.setText(introScreenItem != null ? introScreenItem.subheadline : null);
        ((OnboardingPagerBinding) welcomeFragment.requireBinding()).titleText.setText(introScreenItem != null ? introScreenItem.footnote : null);
    }
}
