/*
 * Binds the daily forecast card by finding its views once with mapBindings and passing the
 * ConstraintLayout and the RecyclerView up to RecyclerCardBaseBinding. The public constructor
 * fills a four-slot array in which slot 0 is the root and slots 1 to 3 come from sViewsWithIds.
 * After setup, mDirtyFlags is the only state: invalidateAll sets it to 1, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package app.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.weather.R;

public final class RecyclerCardBinding extends RecyclerCardBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.card_title_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public RecyclerCardBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // The size 4 must be larger than the highest slot number in sViewsWithIds, which is 3.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4,
                        null,
                        sViewsWithIds
                )
        );
    }

    private RecyclerCardBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[3]
        );

        // view without a field of its own; the cast still checks its type
        AppCompatTextView titleView = (AppCompatTextView) bindings[2];

        // Set to all bits here, then replaced by 1 in invalidateAll below, which leaves one
        // pending rebind.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view, after the root's plain tag has been cleared on
        // the line above.
        setRootTag(root);
        invalidateAll();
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
        // No observed fields exist, so every field change reports false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id returns true, and no value is stored.
        return true;
    }
}
