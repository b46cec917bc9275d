/*
 * Concrete list-layout binding with no bound data. invalidateAll sets a flag and requests a
 * rebind, executeBindings clears the flag, and hasPendingBindings reports whether it is set.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public final class RecyclerLayoutBindingImpl extends RecyclerLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because the constructor does not invalidate. The views arrive already found, so
     * nothing is mapped or tagged here.
     */
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so each variable is reported as handled.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The keys go to slots 1 and 2 and are used as given.
        sparseIntArray.put(2131428080, 1);
        sViewsWithIds.put(2131427453, 2);
    }

    public RecyclerLayoutBindingImpl(Object bindingComponent, View root, RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, recyclerView, constraintLayout);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
