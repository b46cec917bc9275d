/*
 * Binding for an onboarding layout that holds a container, a content layout and a Lottie animation
 * view, with no expressions to evaluate. The constructor maps six slots, passes slots 2, 4 and 3
 * to OnboardingPolicyBinding, and calls invalidateAll so that one rebind pass runs; that pass only
 * clears mDirtyFlags. No observables or variables are tracked, so onFieldChange always returns
 * false and setVariable returns true for any id.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class OnboardingFragmentSetdefaultV0Binding extends OnboardingPolicyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public OnboardingFragmentSetdefaultV0Binding(DataBindingComponent bindingComponent, View root) {
        // Six slots and no includes; sViewsWithIds supplies the ids for slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, OnboardingFragmentSetdefaultV0Binding.sViewsWithIds));
    }

    private OnboardingFragmentSetdefaultV0Binding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must match the layout: slot 2 is a FrameLayout, slot 4 a ConstraintLayout and
        // slot 3 a LottieAnimationView; slots 1 and 5 are mapped but not kept.
        super(bindingComponent, view, (FrameLayout) bindings[2], (ConstraintLayout) bindings[4], (LottieAnimationView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(view);
        // Sets bit 1 so hasPendingBindings is true until the first executeBindings clears it.
        this.invalidateAll();
    }

    static {
        sViewsWithIds.put(2131428612, 1);
        sViewsWithIds.put(2131427482, 2);
        sViewsWithIds.put(2131428066, 3);
        sViewsWithIds.put(2131427588, 4);
        sViewsWithIds.put(2131427560, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
