/*
 * Binds a layout with a root ConstraintLayout and one button. No variables or observables are
 * used, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ButtonLayoutBinding extends ActionButtonBindingBase {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // The button is looked up by this id and placed at slot 1 of a two-slot array, where slot
        // 0 is the root.
        viewIndexMap.put(2131427572, 1);
    }

    public ButtonLayoutBinding(DataBindingComponent comp, View root) {
        this(comp, root, ViewDataBinding.mapBindings(comp, root, 2, null, viewIndexMap));
    }

    private ButtonLayoutBinding(DataBindingComponent comp, View root, Object[] obj) {
        super(comp, root, (AppCompatButton) obj[1]);

        ((ConstraintLayout) obj[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int idx, Object obj, int type) {
        return false;
    }

    /**
     * Every variable id is accepted with true, and nothing is stored.
     */
    @Override
    public final boolean setVariable(int idx, Object obj) {
        return true;
    }

    /**
     * There are no expressions to evaluate; clearing the flag is what makes hasPendingBindings
     * return false afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
