/*
 * Abstract binding for the main screen. It holds the root container, the bottom navigation, a
 * ViewPager2, a Lottie view and several plain views, along with three nested bindings (the FAB
 * menu, a RecyclerLayoutBinding and a DualImageBinding). It also carries a ClockSettingsViewModel
 * that a subclass sets through setViewModel.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.clock.onboarding.ClockSettingsViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final FabMenuBindingBase includedBinding;
    public final BottomNavigationView bottomNav;
    public final View homeContainer;
    public final View dividerView;
    public final ConstraintLayout rootContainer;
    public final RecyclerLayoutBinding includeLayout;
    public final LottieAnimationView lottieView;
    public final LinearLayout contentContainer;
    public final DualImageBinding includeContent;
    public final LinearLayout bottomContainer;
    public final View overlayView;
    public final View shadowView;
    public final ViewPager2 viewPager;
    public final View spacerView;
    public static final int sOwnerIndex;
    /**
     * Public and not final; the abstract setViewModel leaves storing the model and rebinding to
     * the subclass.
     */
    public ClockSettingsViewModel viewModel;

    static {
        sOwnerIndex = 0;
    }

    public MainActivityBinding(Object obj, View root, FabMenuBindingBase fabMenuBindingBase, BottomNavigationView bottomNavigationView, View view, View view2, ConstraintLayout constraintLayout, RecyclerLayoutBinding recyclerLayoutBinding, LottieAnimationView lottieAnimationView, LinearLayout linearLayout, DualImageBinding dualImageBinding, LinearLayout linearLayout2, View view3, View view4, ViewPager2 viewPager2, View view5) {
        // 4 is the number of observable fields the subclass can register with updateRegistration,
        // slots 0 to 3.
        super(obj, root, 4);
        // Included layouts are kept as their own binding objects, so their views are reached
        // through those bindings rather than directly through this class.
        this.includedBinding = fabMenuBindingBase;
        this.bottomNav = bottomNavigationView;
        this.homeContainer = view;
        this.dividerView = view2;
        this.rootContainer = constraintLayout;
        this.includeLayout = recyclerLayoutBinding;
        this.lottieView = lottieAnimationView;
        this.contentContainer = linearLayout;
        this.includeContent = dualImageBinding;
        this.bottomContainer = linearLayout2;
        this.overlayView = view3;
        this.shadowView = view4;
        this.viewPager = viewPager2;
        this.spacerView = view5;
    }

    public abstract void setViewModel(ClockSettingsViewModel viewModel);
}
