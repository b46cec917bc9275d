/*
 * Binds the picker dialog layout with no variables: the constructor maps the layout's views into
 * slots and hands four of them to the base class, and the dirty flag only tracks whether a binding
 * pass is still pending.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PickerDialogBindingImpl extends PickerDialogBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; invalidateAll sets it to 1 and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public PickerDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PickerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        // Slots 5 and 6 are the start and end labels, slots 1 and 3 the hour and minute pickers.
        super(bindingComponent, root, (AppCompatTextView)objectArray[5], (AppCompatTextView)objectArray[6], (NumberPicker)objectArray[1], (NumberPicker)objectArray[3]);
        Barrier barrier = (Barrier) objectArray[4];
        TextView textView = (TextView) objectArray[2];
        ((ConstraintLayout)objectArray[0]).setTag(null);
        super.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        Object object = this;
        synchronized (object) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        Object object = this;
        synchronized (object) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set first, so hasPendingBindings reports true until the requested pass runs
        // executeBindings.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131427930, 1);
        sViewsWithIds.put(2131427768, 2);
        sViewsWithIds.put(2131428125, 3);
        sViewsWithIds.put(2131427527, 4);
        sViewsWithIds.put(2131427571, 5);
        sViewsWithIds.put(2131427583, 6);
    }
}
