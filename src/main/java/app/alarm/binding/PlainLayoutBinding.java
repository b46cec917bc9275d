/*
 * Binds a two-pane layout that has no variables. The constructor maps the views into the inherited
 * fields and schedules one bind pass, and that pass only clears the dirty bits. Nothing here
 * changes the views after inflation.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PlainLayoutBinding extends BaseConstraintBinding {
    /**
     * View resource ids mapped to their slots, 2 to 8, in the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        PlainLayoutBinding.sViewsWithIds.put(2131427967, 2);
        PlainLayoutBinding.sViewsWithIds.put(2131427957, 3);
        PlainLayoutBinding.sViewsWithIds.put(2131428612, 4);
        PlainLayoutBinding.sViewsWithIds.put(2131428522, 5);
        PlainLayoutBinding.sViewsWithIds.put(2131427956, 6);
        PlainLayoutBinding.sViewsWithIds.put(2131427588, 7);
        PlainLayoutBinding.sViewsWithIds.put(2131427560, 8);
    }

    public PlainLayoutBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Nine slots; slot 0, cast to ConstraintLayout, and slot 1 are not in the id table.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, (ViewDataBinding.IncludedLayouts)null, PlainLayoutBinding.sViewsWithIds));
    }

    private PlainLayoutBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] mapBindings) {
        // Slot 1 fills leftPane, 7 rightPane, 3 image and 2 divider; slots 4, 5, 6 and 8 are only
        // read into locals.
        super(dataBindingComponent, view, (ConstraintLayout)mapBindings[1], (ConstraintLayout)mapBindings[7], (AppCompatImageView)mapBindings[3], (View)mapBindings[2]);
        final ConstraintLayout constraintLayout = (ConstraintLayout)mapBindings[1];
        final AppCompatTextView appCompatTextView = (AppCompatTextView)mapBindings[8];
        final ConstraintLayout constraintLayout2 = (ConstraintLayout)mapBindings[7];
        final AppCompatImageView appCompatImageView = (AppCompatImageView)mapBindings[6];
        final AppCompatImageView appCompatImageView2 = (AppCompatImageView)mapBindings[3];
        final View view2 = (View)mapBindings[2];
        final AppCompatTextView appCompatTextView2 = (AppCompatTextView)mapBindings[5];
        final AppCompatTextView appCompatTextView3 = (AppCompatTextView)mapBindings[4];
        // Tags are cleared only on leftPane and the root.
        this.leftPane.setTag((Object)null);
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the single pending pass, so hasPendingBindings stays true until
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the lock; no view depends on a variable, so nothing else runs.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
