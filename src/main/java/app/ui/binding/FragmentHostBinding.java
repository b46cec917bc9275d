/*
 * Binds the host layout, whose ConstraintLayout root holds one id-tagged child, fragment_holder.
 * mapBindings finds that child at slot 1, but no field keeps it. The flag cycle is minimal:
 * invalidateAll sets 1 and schedules a rebind, executeBindings clears to 0, hasPendingBindings
 * reports a nonzero value, and setVariable accepts any id without storing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class FragmentHostBinding extends EmptyBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_holder, 1);
    }

    public FragmentHostBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots are requested: index 0 for the root and index 1 for fragment_holder, as the id
        // table assigns.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2, null, FragmentHostBinding.sViewsWithIds));
    }

    private FragmentHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Set to all ones until invalidateAll overwrites it with 1 and requests the first rebind.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
