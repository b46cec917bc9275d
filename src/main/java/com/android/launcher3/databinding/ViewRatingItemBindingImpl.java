/*
 * Concrete binding for the rating card layout, which also hosts a nested binding for an included
 * layout. The constructor resolves twelve slots, registers the nested binding as a child and marks
 * everything dirty. The parent has no expressions of its own, so its work is forwarding.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each also act on the
 * nested binding. A change that the nested binding reports under local field 0 sets a dirty bit.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class ViewRatingItemBindingImpl extends ViewRatingItemBinding {
    
    /**
     * Sized to the 12 binding slots. The static block records that the root, slot 0, includes one
     * layout whose binding lands in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * Bit 0x1 marks a change reported by the nested binding, and bit 0x2 marks a full
     * invalidation. The starting -1 has both bits set until the constructor's invalidateAll stores
     * 2.
     */
    private long mDirtyFlags = -1L;
    
    public ViewRatingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    
    private ViewRatingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields, here the nested binding at local id 0.
        // Slots follow sViewsWithIds: for example, slot 6 holds ratingTitle and slot 11 holds the
        // group.
        super(bindingComponent, root, 1, (ImageView) bindings[2],
                (Barrier) bindings[5], (CardView) bindings[3], (ImageView) bindings[4],
                (Group) bindings[11], (FeedbackOptionViewBinding) bindings[1], (ImageView) bindings[7],
                (ImageView) bindings[9], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[10]);

        // Makes this binding the nested one's container, so rebind requests from the nested
        // binding are routed through this parent.
        setContainedBinding(this.includeFeedBackOption);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Also invalidates the nested binding, so a full rebind of the card refreshes the included
        // layout too.
        this.includeFeedBackOption.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // Local field 0 is the nested binding; no other local ids are observed.
                return this.onChangeIncludeFeedBackOption((FeedbackOptionViewBinding)object, fieldId);
            }
        }
    }
    
    private boolean onChangeIncludeFeedBackOption(FeedbackOptionViewBinding binding, int fieldId) {
        // Only field id 0 sets bit 0x1. Other ids leave the flags unchanged and return false, so
        // they request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, then the nested binding, so pending work in either one
            // reports true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeFeedBackOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The flags are cleared first, then the nested binding's pending bindings run as part of
        // the same pass.
        executeBindingsOn((ViewDataBinding)this.includeFeedBackOption);
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so both bindings share one lifecycle owner.
        this.includeFeedBackOption.setLifecycleOwner(lifecycleOwner);
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is filled by binding the included view found under the root, using the given
        // layout id, instead of a plain id lookup.
        sIncludes.setIncludes(0, new String[] { "feedback_option_view" }, new int[] { 1 }, new int[] { 2131624136 });
        // The remaining ten ids map to slots 2 to 11, matching the casts in the private
        // constructor.
        ViewRatingItemBindingImpl.sViewsWithIds.put(2131427487, 2);
        ViewRatingItemBindingImpl.sViewsWithIds.put(2131427488, 3);
        ViewRatingItemBindingImpl.sViewsWithIds.put(2131427489, 4);
        ViewRatingItemBindingImpl.sViewsWithIds.put(2131427494, 5);
        ViewRatingItemBindingImpl.sViewsWithIds.put(2131428318, 6);
        ViewRatingItemBindingImpl.sViewsWithIds.put(2131427993, 7);
        ViewRatingItemBindingImpl.sViewsWithIds.put(2131428707, 8);
        ViewRatingItemBindingImpl.sViewsWithIds.put(2131428004, 9);
        ViewRatingItemBindingImpl.sViewsWithIds.put(2131428725, 10);
        ViewRatingItemBindingImpl.sViewsWithIds.put(2131427537, 11);

    }
}
