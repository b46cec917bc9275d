/*
 * Binds the upcoming-alarm notification layout without any model. mapBindings returns four slots:
 * the root in slot 0 and three TextViews found by id in slots 1 to 3. The constructor type-checks
 * them, clears the root's tag, registers the binding on the root and requests a first pass. Each
 * pass just clears dirtyFlags.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class UpcomingAlarmNotificationBinding extends ViewBinderBase {

    public static final SparseIntArray viewIds;

    // Layout view ids mapped to their binding slots.
    static {
        viewIds = new SparseIntArray();

        // Ids go to slots 1 to 3 because slot 0 is the root; the slot count of 4 passed below must
        // exceed slot 3.
        viewIds.put(2131428035, 1);
        viewIds.put(2131428605, 2);
        viewIds.put(2131428514, 3);
    }

    /**
     * Pending-rebind flags, accessed under synchronized(this) in the binding methods.
     */
    public long dirtyFlags;

    public UpcomingAlarmNotificationBinding(
            final DataBindingComponent foundation,
            final View root
    ) {
        this(foundation, root, ViewDataBinding.mapBindings(foundation, root, 4, null, viewIds));
    }

    private UpcomingAlarmNotificationBinding(
            final DataBindingComponent foundation,
            final View root
    , Object[] objects) {
        super(foundation,
                root,
                0
        );

        // The casts reject, with ClassCastException, a layout whose mapped slots are not
        // TextViews.
        final TextView textView1 = (TextView) objects[1];
        final TextView textView3 = (TextView) objects[3];
        final TextView textView2 = (TextView) objects[2];


        // Replaced by invalidateAll at the end of the constructor.
        dirtyFlags = -1L;

        ((LinearLayout) objects[0]).setTag(null);

        // Registers the binding in the root view's tag so it can be found from the view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no bound values, executing the bindings only resets the flags that
            // hasPendingBindings checks.
            dirtyFlags = 0b0000_0000_0000L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0 keeps hasPendingBindings true until the scheduled pass clears it.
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
        // Accepts any variable id and discards the value.
        return true;
    }
}
