/*
 * Supplies one ScreenImageFragment per IntroScreenItem in screens to a ViewPager2, so the page
 * count is always the list size. Each fragment gets its item as a Parcelable under the
 * screen_bundle argument key.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import onboarding.IntroScreenItem;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public final List screens;

    public OnboardingPagerAdapter(FragmentActivity fragmentActivity, List list) {
        super(fragmentActivity);
        this.screens = list;
    }

    @Override
    public final Fragment createFragment(int i) {
        // The cast requires every list element to be an IntroScreenItem, and the list is read
        // afresh at each call.
        IntroScreenItem introScreenItem = (IntroScreenItem) this.screens.get(i);
        int i2 = ScreenImageFragment.DEFAULT_VALUE;
        di.module.Intrinsics.checkNotNullParameter(introScreenItem, "position");
        Fragment create = new ScreenImageFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("screen_bundle", introScreenItem);
        create.setArguments(arguments);
        return create;
    }

    @Override
    public final int getItemCount() {
        return this.screens.size();
    }
}
