/*
 * Concrete binding for the settings search layout: it finds the layout's views, places each in a
 * numbered slot, and casts each slot into the typed fields of its base class. The public
 * constructor calls mapBindings with the static id table to fill eight slots, and the private
 * constructor hands them on in the order the base class expects. No variables or observables are
 * declared, so the only runtime state is one dirty bit. invalidateAll sets the bit and asks for a
 * rebind, and executeBindings just clears it.
 */
package com.android.launcher3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivitySettingsSearchBindingImpl extends ActivitySettingsSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry puts a view id in its slot of the bindings array, and those slot numbers must
        // match the indices the private constructor casts. For example, R.id.searchbar goes to
        // slot 5 and becomes the CardView argument. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ch.android.launcher.R.id.insets, 1);
        sViewsWithIds.put(ch.android.launcher.R.id.results, 2);
        sViewsWithIds.put(ch.android.launcher.R.id.searchbar_container_internal, 3);
        sViewsWithIds.put(ch.android.launcher.R.id.searchbar_container, 4);
        sViewsWithIds.put(ch.android.launcher.R.id.searchbar, 5);
        sViewsWithIds.put(ch.android.launcher.R.id.toolbar, 6);
        sViewsWithIds.put(ch.android.launcher.R.id.no_results, 7);
    }

    public ActivitySettingsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array: slot 0 for the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.android.launcher3.InsettableFrameLayout) bindings[1]
            , (ch.android.launcher.views.PreferenceRecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (ch.android.launcher.settings.ui.search.SettingsSearchView) bindings[7]
            );
        // The root is found through its binding tag; once it is mapped the tag is cleared, and
        // setRootTag then links this binding to the root view so a later bind call can find it.
        this.searchPanel.setTag(null);
        setRootTag(root);
        // Sets the dirty bit before first use, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout has no variables; setting it marks the
                // whole binding stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id and ignores the value, since nothing here stores variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views; clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
