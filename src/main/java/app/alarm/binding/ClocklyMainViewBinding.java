/*
 * Binds the main screen layout to a ClockSettingsViewModel and coordinates four nested bindings.
 * One pass of view lookup fills an 18-slot array. The constructor casts those slots into the base
 * class's views and nested bindings, and registers each nested binding as contained. Changes set
 * bits in dirtyFlags under the object lock. executeBindings later consumes those bits: it fades in
 * rootLayout while the model reports loading, hands the model to the nested ViewModelBinding, then
 * runs each nested binding's pending work.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.HideAfterAnimationListener;
import app.clock.onboarding.ClockSettingsViewModel;
import ch.android.launcher.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import di.module.KotlinHelpers;

public final class ClocklyMainViewBinding extends MainActivityBinding {

    /**
     * The view in slot 1 includes three layouts, placed in slots 3, 5 and 6. The view in slot 2
     * includes one layout, placed in slot 4.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding expression to array slots 7 to 17, so mapBindings stores
     * them for the constructor's casts.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The slot 2 view, which holds the included layout in slot 4. executeBindings shows it and
     * fades it in while the model is loading.
     */
    public final LinearLayout rootLayout;
    /**
     * Nested binding from slot 4. It gets the current model handed down in executeBindings instead
     * of through setVariable on this binding.
     */
    public final ViewModelBinding viewModelBinding;
    // Bit flags marking which bindings have to be re-evaluated.
    public long dirtyFlags;

    static {
        // 18 is also the slot count passed to mapBindings, so every slot index used below must
        // stay under it.
        includedLayouts = new IncludedLayouts(18);
        includedLayouts.setIncludes(
                1,
                new String[]{"clockly_floating_button_layout", "view_minus_one_onboarding", "view_default_alarm_list_preview"},
                new int[]{3, 5, 6},
                new int[]{R.layout.clockly_floating_button_layout, R.layout.view_minus_one_onboarding, R.layout.view_default_alarm_list_preview}
        );
        includedLayouts.setIncludes(
                2,
                new String[]{"custom_alarm_creation_toast"},
                new int[]{4},
                new int[]{R.layout.custom_alarm_creation_toast}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.tabContainer, 8);
        sViewsWithIds.put(R.id.adaptiveViewPagerGuidelineBanner, 9);
        sViewsWithIds.put(R.id.fabBackground, 10);
        sViewsWithIds.put(R.id.bottomNavigationView, 11);
        sViewsWithIds.put(R.id.bottomGradientBackground, 12);
        sViewsWithIds.put(R.id.bottomLeftArrow, 13);
        sViewsWithIds.put(R.id.bottomRightArrow, 14);
        sViewsWithIds.put(R.id.tabContent, 15);
        sViewsWithIds.put(R.id.loadingView, 16);
        sViewsWithIds.put(R.id.disabledView, 17);
    }

    public ClocklyMainViewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 18-entry array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, sViewsWithIds));
    }

    private ClocklyMainViewBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot indexes must follow the base class's parameter order. An index that points at a
        // view of another type fails the cast at inflation.
        super(bindingComponent, root,
                (FabMenuBindingBase) objects[3],
                (BottomNavigationView) objects[11],
                (View) objects[9],
                (View) objects[13],
                (ConstraintLayout) objects[1],
                (RecyclerLayoutBinding) objects[6],
                (LottieAnimationView) objects[15],
                (LinearLayout) objects[0],
                (DualImageBinding) objects[5],
                (LinearLayout) objects[14],
                (View) objects[12],
                (View) objects[17],
                (ViewPager2) objects[8],
                (View) objects[7]);

        // All bits are set until invalidateAll below replaces them with the single full-rebind bit
        // 0x20.
        dirtyFlags = -1L;

        setContainedBinding(includedBinding);
        rootContainer.setTag(null);
        setContainedBinding(includeLayout);
        contentContainer.setTag(null);
        rootLayout = (LinearLayout) objects[2];
        rootLayout.setTag(null);
        viewModelBinding = (ViewModelBinding) objects[4];
        setContainedBinding(viewModelBinding);
        setContainedBinding(includeContent);
        setRootTag(root);
        // Forces a full pass, so every expression is computed once even before a model is set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock first. The nested bindings are then asked, so
        // pending work in any one of them also counts.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return includedBinding.hasPendingBindings()
                || viewModelBinding.hasPendingBindings()
                || includeContent.hasPendingBindings()
                || includeLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit map: 0x1 RecyclerLayoutBinding, 0x2 FabMenuBindingBase, 0x4 DualImageBinding,
            // 0x8 loading flag, 0x10 model, 0x20 full rebind. Plain assignment is enough because
            // 0x20 is inside both masks used by executeBindings.
            dirtyFlags = 32L;
        }
        includedBinding.invalidateAll();
        viewModelBinding.invalidateAll();
        includeContent.invalidateAll();
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; executeBindings registers the
        // loading flag in slot 3. Only fieldId 0, a whole-value change, sets a bit. Any other slot
        // or field returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIncluded((RecyclerLayoutBinding) object, fieldId);
            case 1:
                return onChangeIncludedBinding((FabMenuBindingBase) object, fieldId);
            case 2:
                return onChangeIncludeContent((DualImageBinding) object, fieldId);
            case 3:
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncluded(RecyclerLayoutBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedBinding(FabMenuBindingBase binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeContent(DualImageBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedBinding.setLifecycleOwner(owner);
        viewModelBinding.setLifecycleOwner(owner);
        includeContent.setLifecycleOwner(owner);
        includeLayout.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable id 14 is the model. Any other id returns false, meaning the id is not handled
        // here.
        if (14 == variableId) {
            setViewModel((ClockSettingsViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(ClockSettingsViewModel viewModel) {
        // The 0x10 bit makes the next pass re-register the loading flag and re-pass the model to
        // viewModelBinding. notifyPropertyChanged(14) reports the variable change to observers of
        // this binding.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagSnapshot;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlagSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        ClockSettingsViewModel viewModel = this.viewModel;
        boolean isLoading = false;
        // 0x38 covers the loading flag, the model and a full rebind. updateRegistration moves the
        // listener to the current model's field, or drops it when the model is null. Example: only
        // the flag changes, so the snapshot is 0x8, 0x8 & 0x38 = 0x8, and the flag is reread.
        if ((dirtyFlagSnapshot & 0x38L) != 0) {
            ObservableBoolean field = viewModel != null ? viewModel.isLoadingField : null;
            updateRegistration(3, field);
            if (field != null) {
                isLoading = field.get();
            }
        }
        if ((dirtyFlagSnapshot & 0x38L) != 0) {
            LinearLayout view = rootLayout;
            KotlinHelpers.checkParameterNotNull(view, "view");
            // Only a true value acts: the view is shown, and the listener attached to the fade-in
            // receives the fade-out and the view. A false value leaves the view as it is.
            if (isLoading) {
                view.setVisibility(View.VISIBLE);
                // The fades (2130772011, 2130772013 in the first commit) by name: anim ids can't be pinned here.
                Animation fadeIn = AnimationUtils.loadAnimation(
                        view.getContext(),
                        R.anim.fade_in
                );
                Animation fadeOut = AnimationUtils.loadAnimation(
                        view.getContext(),
                        R.anim.fade_out
                );
                fadeIn.setAnimationListener(
                        new HideAfterAnimationListener(fadeOut, view)
                );
                view.startAnimation(fadeIn);
            }
        }
        // 0x30 covers the model and a full rebind. A loading-only change gives 0x8 & 0x30 = 0, so
        // the model is not passed down again.
        if ((dirtyFlagSnapshot & 0x30L) != 0) {
            viewModelBinding.setViewModel(viewModel);
            includeContent.getClass();
        }
        // Nested bindings run last, after viewModelBinding received the model above, so they bind
        // with the current model in this same pass.
        executeBindingsOn(includedBinding);
        executeBindingsOn(viewModelBinding);
        executeBindingsOn(includeContent);
        executeBindingsOn(includeLayout);
    }

}
