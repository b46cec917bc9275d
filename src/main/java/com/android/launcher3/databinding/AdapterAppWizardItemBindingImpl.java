/*
 * Binds one selectable app item layout to an ObservableBoolean selection flag. Setting or changing
 * the flag raises dirty bits and requests a rebind. executeBindings later reads the flag once,
 * picks the card background drawable and shows or hides the check mark. mDirtyFlags is the state
 * shared by the setter, the change callback and executeBindings, and every access to it after its
 * initializer is synchronized on the binding.
 */
package com.android.launcher3.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.android.launcher3.BR;
import com.android.launcher3.R;

public final class AdapterAppWizardItemBindingImpl extends AdapterAppWizardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings places the ids listed here into the given slots of the bindings array:
        // appIcon goes to 3 and appLabel to 4, which match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appIcon, 3);
        sViewsWithIds.put(R.id.appLabel, 4);
    }

    /**
     * invalidateAll sets bit 2, and a replaced or changed selection flag sets bit 1. Starting at
     * -1, with every bit set, keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Constructor.
     *
     * @param bindingComponent {@link DataBindingComponent}
     * @param view             {@link View}
     */
    public AdapterAppWizardItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has 5 slots: the root at 0, appCard at 1, selectAppCheck at 2, and the icon
        // and label at 3 and 4.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor.
     *
     * @param bindingComponent {@link DataBindingComponent}
     * @param view             {@link View}
     * @param bindings         Views mapped by index.
     */
    private AdapterAppWizardItemBindingImpl(
            DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ConstraintLayout) bindings[1],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[2]);
        this.appCard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectAppCheck.setTag(null);
        setRootTag(view);
        // Schedules the first pass so the card starts in a known state. With no flag supplied yet,
        // executeBindings reads false, sets the unselected background and makes the check GONE.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. executeBindings masks with 3, so either bit 1 or bit 2
            // triggers the same full pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean result = true;
        // Only variable id 9 is consumed, and a value for it that is not an ObservableBoolean
        // throws ClassCastException. Any other id returns false so the caller knows it was not
        // handled.
        if (9 == variableId) {
            setIsAppSelected((ObservableBoolean) object);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Marks the bindings dirty when the selection state changes.
     *
     * @param object Observable.
     * @param index  Index.
     * @return result.
     */
    private boolean onChangeIsAppSelected(ObservableBoolean object, int index) {
        // Only whole-object notifications mark the binding dirty; any other field id is reported
        // as unhandled.
        if (index != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsAppSelected((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setIsAppSelected(@Nullable ObservableBoolean isAppSelected) {
        // Moves the slot 0 change listener to the new observable, or drops it when null. Later
        // set() calls on that observable then reach onFieldChange with localFieldId 0.
        updateRegistration(0, isAppSelected);
        this.mIsAppSelected = isAppSelected;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);

        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change that lands during this pass
        // sets fresh bits and is bound again instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ObservableBoolean isSelected = this.mIsAppSelected;
        boolean isSelectedBoolean = false;
        Drawable checkReourece = null;

        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2; after a selection change
        // they are 1, and 1 & 3 = 1. Both paths run the block below.
        long dirty = dirtyFlags & 3L;

        if (dirty != 0L) {

            if (isSelected != null) {
                // read isAppSelected.get()
                isSelectedBoolean = isSelected.get();
            }

            if (dirty != 0L) {
                if (isSelectedBoolean) {
                    dirtyFlags |= 40L;
                } else {
                    dirtyFlags |= 20L;
                }
            }

            // The drawable is resolved with the card's own Context. The selected state takes the
            // first resource number and the unselected state the second.
            if (isSelectedBoolean) {
                // selected card background
                checkReourece = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        this.appCard.getContext(), 2131230898);
            } else {
                // unselected card background
                checkReourece = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        this.appCard.getContext(), 2131230899);
            }

            // if isAppSelected is false, set GONE, otherwise set VISIBLE
            this.selectAppCheck.setVisibility(isSelectedBoolean ? View.VISIBLE : View.GONE);
        }

        // Uses the same mask as the block above, so the background is only replaced when a
        // drawable was just resolved.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapter.setBackground(this.appCard, checkReourece);
        }
    }
}
