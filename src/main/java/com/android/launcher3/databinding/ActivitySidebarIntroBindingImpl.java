/*
 * Concrete binding for the sidebar intro layout: mapBindings fills ten slots from the root and the
 * static id table, and the private constructor casts each slot into the base class's view fields.
 * The layout declares no variables or observables, so the binding keeps a single dirty bit.
 * invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package com.android.launcher3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivitySidebarIntroBindingImpl extends ActivitySidebarIntroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives each view id a slot, 1 to 9. These numbers must match the casts below; for
        // example, tv_content sits in slot 7 and is passed as the ConstraintLayout tvContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ch.android.launcher.R.id.rl_notch, 1);
        sViewsWithIds.put(ch.android.launcher.R.id.iv_icon, 2);
        sViewsWithIds.put(ch.android.launcher.R.id.notch_lootie, 3);
        sViewsWithIds.put(ch.android.launcher.R.id.rl_notch_intro_layout, 4);
        sViewsWithIds.put(ch.android.launcher.R.id.rl_notch_title, 5);
        sViewsWithIds.put(ch.android.launcher.R.id.rl_notch_sub_title, 6);
        sViewsWithIds.put(ch.android.launcher.R.id.tv_content, 7);
        sViewsWithIds.put(ch.android.launcher.R.id.left_arrow, 8);
        sViewsWithIds.put(ch.android.launcher.R.id.title, 9);
    }

    public ActivitySidebarIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root ConstraintLayout plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySidebarIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot order. That is why
        // slot 2, iv_icon, comes before slot 8, left_arrow, which comes before slot 3,
        // notch_lootie.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // The root is found by its tag; the tag is cleared after mapping, and setRootTag attaches
        // this binding to the root.
        this.clParent.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first frame or executePendingBindings runs a pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit stands for everything, because there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and drops the value, since this layout stores no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes never mark the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass has no views to update, so it only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
