/*
 * Binds the hamburger-menu layout to a ClockSettingsViewModel. The constructor unpacks 15 mapped
 * slots, including an included header binding held as actionBar, and builds three
 * AlarmClickListener instances that route clicks back into onButtonClick with ids 1 to 3.
 * executeBindings attaches those listeners only when bit 4 of mDirtyFlags is pending, then always
 * runs the header binding. The view model is read only inside onButtonClick: ids 1 and 2 launch a
 * coroutine on its background dispatcher, and id 3 posts a value and logs an event.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import callback.ClickHandler;
import app.alarm2.AlarmClickListener;
import app.clock.onboarding.ClockSettingsViewModel;
import app.clock.onboarding.PrivacyPolicyOpenerKt;
import app.clock.onboarding.TermsOpenerKt;
import di.module.KotlinHelpers;

public final class ActivityHamburgerMenuBinding extends AbstractStatsBinding implements ClickHandler {

    /**
     * Describes the one included layout in root slot 0 (its tag, binding slot 4 and layout id);
     * the 15 is the total slot count and must equal the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Maps view ids to the slot indices 5 to 14 of the mapped bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind bits, read and cleared under this object's monitor: 1 header changed, 2 view
     * model set, 4 full invalidation.
     */
    public long mDirtyFlags;
    public final AlarmClickListener analyticsClickListener;
    public final AlarmClickListener startClickListener;
    public final AlarmClickListener resetClickListener;

    static {
        sIncludes.setIncludes(0, new String[]{"clock_hamburger_header"}, new int[]{4}, new int[]{2131624069});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428612, 5);
        sViewsWithIds.put(2131428695, 6);
        sViewsWithIds.put(2131428706, 7);
        sViewsWithIds.put(2131427768, 8);
        sViewsWithIds.put(2131428603, 9);
        sViewsWithIds.put(2131428690, 10);
        sViewsWithIds.put(2131428691, 11);
        sViewsWithIds.put(2131427769, 12);
        sViewsWithIds.put(2131427346, 13);
        sViewsWithIds.put(2131427915, 14);
    }

    /**
     * mapBindings walks root and fills a 15-element array with views and the included binding,
     * which the private constructor unpacks by index.
     */
    public ActivityHamburgerMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, ActivityHamburgerMenuBinding.sIncludes, ActivityHamburgerMenuBinding.sViewsWithIds));
    }

    private ActivityHamburgerMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must line up with the parent constructor's parameter order; a wrong index
        // fails the cast at runtime, and slot 4 must be the included ImageViewBinding.
        super(bindingComponent, root, (AppCompatTextView) bindings[13], (View) bindings[8], (View) bindings[12], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[14], (ImageViewBinding) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
        this.mDirtyFlags = -1L;
        this.valueText.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Marks the included header as contained by this binding so its rebinds are driven from
        // here.
        this.setContainedBinding(this.actionBar);
        this.detailOne.setTag((Object) null);
        this.detailTwo.setTag((Object) null);
        this.setRootTag(root);
        // Listener ids 1, 2 and 3 are the values onButtonClick switches on, so changing one means
        // changing the matching case.
        this.analyticsClickListener = new AlarmClickListener(3, 1, (ClickHandler) this);
        this.startClickListener = new AlarmClickListener(1, 1, (ClickHandler) this);
        this.resetClickListener = new AlarmClickListener(2, 1, (ClickHandler) this);
        // Overwrites the -1 with 4 and schedules the first rebind, which attaches the three
        // listeners.
        this.invalidateAll();
    }

    /**
     * Each case reads the view model once and does nothing if none is set yet; unknown ids do
     * nothing.
     */
    @Override
    public final void onButtonClick(int buttonId) {
        // Ids match the listener ids created in the constructor.
        switch (buttonId) {
            case 1: {
                ClockSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Runs the privacy-policy opener as a coroutine in the view model's scope on
                    // its background dispatcher, so it is cancelled when that scope ends.
                    KotlinHelpers.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher.background, null, (kotlin.jvm.functions.Function2) (scope, c) -> PrivacyPolicyOpenerKt.privacyPolicyOpener(viewModel, (kotlin.coroutines.Continuation) c), 2);
                }
                break;
            }
            case 2: {
                ClockSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    KotlinHelpers.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher.background, null, (kotlin.jvm.functions.Function2) (scope, c) -> TermsOpenerKt.termsOpener(viewModel, (kotlin.coroutines.Continuation) c), 2);
                }
                break;
            }
            case 3: {
                ClockSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.weatherData.postValue(Unit.INSTANCE); // the view model's do-not-sell signal
                    ClockSettingsViewModel.logEvent$default(viewModel, "MinusOne_Hamburger_DoNotSell_Clicked", null, null, 30);
                }
                break;
            }
        }
    }

    /**
     * Marks bit 2, notifies observers of property id 14 and schedules a rebind.
     */
    @Override
    public final void setViewModel(ClockSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The snapshot-and-clear under the lock keeps any bit set during the pass for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            this.valueText.setOnClickListener(this.analyticsClickListener);
            this.detailOne.setOnClickListener(this.startClickListener);
            this.detailTwo.setOnClickListener(this.resetClickListener);
        }
        ViewDataBinding.executeBindingsOn(this.actionBar);
    }

    /**
     * Work is pending if any local bit is set or the included header has pending bindings of its
     * own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the local bits to exactly 4 and invalidates the header too, so both rebind on the
     * next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.actionBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Only slot 0, the included header, is observed; a change with field id 0 sets bit 1 and
     * returns true, and anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeActionBar((ImageViewBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeActionBar(ImageViewBinding actionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same lifecycle owner on to the included header.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 14, the id notified by setViewModel; a value of the wrong type
     * throws ClassCastException, and other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            this.setViewModel(((ClockSettingsViewModel) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
