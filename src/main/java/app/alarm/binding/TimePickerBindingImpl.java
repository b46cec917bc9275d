/*
 * Maps a time-picker layout's views into a twelve-slot array and hands them to the base binding,
 * with no data to bind. Slot 0 must be the ConstraintLayout root, and slots 1 to 11 come from the
 * static map. The private constructor then tags the root and invalidates, so the first pass only
 * clears the dirty flags.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.android.fenlerix.alarm.ui.CustomTimePicker;
import com.welrovan.android.fenlerix.widget.CustomDigitalTimePicker;

@SuppressWarnings("unchecked")
public final class TimePickerBindingImpl extends TimePickerBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, and the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers must match the indices read in the private constructor. Reordering
        // the map without updating those indices would hand views to the wrong fields or make a
        // cast fail.
        sparseIntArray.put(2131428702, 1);
        sViewsWithIds.put(2131427705, 2);
        sViewsWithIds.put(2131427476, 3);
        sViewsWithIds.put(2131427524, 4);
        sViewsWithIds.put(2131427475, 5);
        sViewsWithIds.put(2131428716, 6);
        sViewsWithIds.put(2131428698, 7);
        sViewsWithIds.put(2131428732, 8);
        sViewsWithIds.put(2131428789, 9);
        sViewsWithIds.put(2131428693, 10);
        sViewsWithIds.put(2131428745, 11);
    }

    public TimePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 12 is the root plus the eleven mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private TimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, timePicker reads slot 5,
        // subtitleText slot 1 and titleText slot 10, while the divider in slot 9 stays a plain
        // View.
        super(bindingComponent, root, (CustomTimePicker) bindings[5], (Group) bindings[3], (CustomDigitalTimePicker) bindings[2], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[11], (View) bindings[9]);
        // Views without own fields; the casts still check the layout's view types
        AppCompatImageView imageView = (AppCompatImageView) bindings[4];
        AppCompatTextView textView = (AppCompatTextView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
