/*
 * Concrete binding for the list layout; it takes its two views through the constructor and
 * forwards them to LinearRecyclerBaseBinding. There is nothing to evaluate, so only mDirtyFlags
 * changes: invalidateAll sets it to 1 and requests a rebind, and executeBindings sets it back to
 * 0.
 */
package app.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.weather.R;

public final class LinearRecyclerBinding extends LinearRecyclerBaseBinding {

    /**
     * Maps the two view ids to slots 1 and 2, leaving slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Stays 0 after construction because the constructor does not call invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 1);
        sViewsWithIds.put(R.id.items_view, 2);
    }

    public LinearRecyclerBinding(
            Object bindingComponent,
            View root,
            LinearLayout rootLayout,
            RecyclerView recyclerView
    ) {
        super(bindingComponent, root, rootLayout, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
}
