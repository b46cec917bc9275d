/*
 * Binds the alarm floating view layout without any model. The public constructor asks
 * ViewDataBinding.mapBindings for a five-slot array: the root sits in slot 0 and the four
 * id-matched views fill slots 1 to 4. The private constructor then type-checks those slots, clears
 * the root's tag and registers the binding on the root. Because no variable or observable is
 * handled, a rebind only clears the dirty flags that invalidateAll set.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AlarmFloatingViewBinding extends ViewBinderBase {

    public static final SparseIntArray viewIds;

    // Layout view ids mapped to their binding slots.
    static {
        viewIds = new SparseIntArray();

        // Slot 0 is reserved for the root layout, so the ids start at slot 1, and the highest
        // slot, 4, must stay below the slot count of 5 requested in the constructor.
        viewIds.put(2131428605, 1);
        viewIds.put(2131428035, 2);
        viewIds.put(2131428478, 3);
        viewIds.put(2131427765, 4);
    }

    /**
     * Nonzero while a rebind is pending; the binding methods read and write it under
     * synchronized(this).
     */
    public long dirtyFlags;

    public AlarmFloatingViewBinding(final DataBindingComponent foundation, final View root) {
        this(foundation, root, ViewDataBinding.mapBindings(
                        foundation,
                        root,
                5,
                null,
                viewIds
                ));
    }

    private AlarmFloatingViewBinding(final DataBindingComponent foundation, final View root, Object[] objects) {
        super(foundation, root, 0);

        // Each cast checks that the mapped slot holds a TextView; if the layout has another view
        // type there, construction fails with ClassCastException.
        final TextView textView4 = (TextView) objects[4];
        final TextView textView2 = (TextView) objects[2];
        final TextView textView3 = (TextView) objects[3];
        final TextView textView1 = (TextView) objects[1];


        // invalidateAll overwrites this at the end of the constructor.
        dirtyFlags = -1L;

        ((LinearLayout) objects[0]).setTag(null);

        // Stores this binding in the root view's tag so it can be looked up from the view later.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into the views, so running the bindings only clears the
            // pending state that hasPendingBindings reports.
            dirtyFlags = 0b0000_0000_0000L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets bit 0 so hasPendingBindings returns true until executeBindings runs, then asks
            // the framework to schedule that pass.
            dirtyFlags = 0b0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0001L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
