/*
 * Concrete binding for the menu layout: it locates the views through mapBindings, passes them to
 * FabMenuBindingBase, and then has nothing to bind. executeBindings only clears the flag that
 * invalidateAll set, and no observable or variable is tracked.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabMenuBindingImpl extends FabMenuBindingBase {
    /**
     * All nine menu views are found by resource id rather than by binding tag and go into slots 1
     * to 9; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427442, 1);
        sViewsWithIds.put(2131427740, 2);
        sViewsWithIds.put(2131427762, 3);
        sViewsWithIds.put(2131427471, 4);
        sViewsWithIds.put(2131427441, 5);
        sViewsWithIds.put(2131427440, 6);
        sViewsWithIds.put(2131428326, 7);
        sViewsWithIds.put(2131427445, 8);
        sViewsWithIds.put(2131427446, 9);
    }

    public FabMenuBindingImpl(DataBindingComponent component, View contentView0) {
        this(component, contentView0, ViewDataBinding.mapBindings(component, contentView0, 10, null, sViewsWithIds));
    }

    private FabMenuBindingImpl(DataBindingComponent component, View contentView0, Object[] bindings) {
        // Slots map to fields as follows: 6 titleView, 5 fabAdd, 1 fabEdit, 8 fabDelete, 9
        // emptyView, 2 fabSave, 3 fabCancel.
        super(component, contentView0, (TextView) bindings[6], (FloatingActionButton) bindings[5],
                (FloatingActionButton) bindings[1], (FloatingActionButton) bindings[8], (TextView) bindings[9],
                (FloatingActionButton) bindings[2], (FloatingActionButton) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(contentView0);
        invalidateAll();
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
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings
            // clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int int0, Object object0, int int1) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }
}
