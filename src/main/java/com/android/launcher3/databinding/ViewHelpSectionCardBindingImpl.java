/*
 * Concrete binding for the card layout: it locates the root card, title and list in the inflated
 * tree, then only tracks whether a rebind is pending. The layout has no variables or expressions,
 * so onFieldChange and executeBindings do no view work. The dirty flag moves from set, after
 * construction or invalidateAll, to cleared, after executeBindings.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.weather.presentation.ui.customview.AppCardView;

public final class ViewHelpSectionCardBindingImpl extends ViewHelpSectionCardBinding {
    
    /**
     * No included layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AppCardView mRootView;
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll resets it to 1. A
     * fresh binding therefore reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    
    public ViewHelpSectionCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree into an array of 3 slots: slot 0 is the root, and
        // slots 1 and 2 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private ViewHelpSectionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[2], (TextView) bindings[1]);
        this.mRootView = (AppCardView) bindings[0];
        // Clearing the root's tag removes the layout marker before setRootTag stores this binding
        // there, so a later bind(root) finds this instance.
        this.mRootView.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Guarded by this object's lock, like hasPendingBindings and executeBindings, which read
        // and clear the same flags.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            this.mDirtyFlags = 0L;
            return;
        }
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 feeds tvTitle and slot 2 feeds rvHelpSupportList, matching the casts in the
        // private constructor.
        ViewHelpSectionCardBindingImpl.sViewsWithIds.put(2131428766, 1);
        ViewHelpSectionCardBindingImpl.sViewsWithIds.put(2131428368, 2);
    }
}
