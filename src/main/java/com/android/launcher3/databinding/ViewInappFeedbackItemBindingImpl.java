/*
 * Concrete binding for the feedback form layout. Its constructor resolves five slots from the
 * inflated tree, hands four views to the superclass and keeps the ConstraintLayout root. Nothing
 * is observed and no expression is applied, so the rest only keeps a pending flag. invalidateAll
 * sets the flag and schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class ViewInappFeedbackItemBindingImpl extends ViewInappFeedbackItemBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * Stays at -1 until the constructor's invalidateAll sets it to 1. hasPendingBindings returns
     * true while it is non-zero.
     */
    private long mDirtyFlags = -1L;
    
    public ViewInappFeedbackItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5: slot 0 is the root, and slots 1 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private ViewInappFeedbackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the edit text, 1 to the close icon, 2 to the title and 4 to the button.
        // These indices must agree with the static block, or the casts fail.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[3], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2], (MaterialButton) bindings[4]);

        mRootView = (ConstraintLayout) bindings[0];
        mRootView.setTag((Object)null);
        setRootTag(root);
        // Runs last, so the rebind it requests finds the root tag already set.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change makes this binding dirty.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, since the layout has no expressions to apply.
            this.mDirtyFlags = 0L;
            return;
        }
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to the slot that the private constructor reads.
        ViewInappFeedbackItemBindingImpl.sViewsWithIds.put(2131427991, 1);
        ViewInappFeedbackItemBindingImpl.sViewsWithIds.put(2131428612, 2);
        ViewInappFeedbackItemBindingImpl.sViewsWithIds.put(2131427818, 3);
        ViewInappFeedbackItemBindingImpl.sViewsWithIds.put(2131428755, 4);
    }
}
