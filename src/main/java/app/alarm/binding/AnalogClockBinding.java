/*
 * Binds the analog clock layout. inflate builds the view tree with no parent and passes it to the
 * public constructor, which maps the root and three id-matched views into a four-slot array. The
 * two images in slots 2 and 3 are handed up to DualImageBinding2, while slot 1 is only
 * type-checked. No model is bound, so executeBindings just clears the flags that invalidateAll
 * set.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AnalogClockBinding extends DualImageBinding2 {

    public static final SparseIntArray viewIds;

    // Layout view ids mapped to their binding slots.
    static {
        viewIds = new SparseIntArray();

        // Slot 0 is left for the root, so these ids fill slots 1 to 3 of the four requested below.
        viewIds.put(2131427825, 1);
        viewIds.put(2131427931, 2);
        viewIds.put(2131428126, 3);
    }

    public long dirtyFlags;

    /** CustomAnalogClock's face (layout analog_clock). */
    public static AnalogClockBinding inflate(final android.view.LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, which the caller
        // still has to add to a container; the binding component is null.
        return new AnalogClockBinding(null, inflater.inflate(ch.android.launcher.R.layout.analog_clock, null, false));
    }

    public AnalogClockBinding(final DataBindingComponent foundation, final View root) {
        this(foundation, root, ViewDataBinding.mapBindings(foundation, root, 4, null, viewIds));
    }

    private AnalogClockBinding(final DataBindingComponent foundation, final View root, Object[] objects) {
        // The two images reach the parent's public final fields before anything in this
        // constructor runs.
        super(
                foundation,
                root,
                (AppCompatImageView) objects[2],
                (AppCompatImageView) objects[3]
        );

        // The cast throws ClassCastException at construction if slot 1 is not an
        // AppCompatImageView.
        final AppCompatImageView imageView1 = (AppCompatImageView) objects[1];

        // Replaced by the value that invalidateAll writes at the end of the constructor.
        dirtyFlags = -1L;

        ((RelativeLayout) objects[0]).setTag(null);

        // Registers this binding in the root view's tag so the view can lead back to it.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views depend on a model here, so a rebind only resets the pending state.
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
            // Bit 0 keeps hasPendingBindings true until the scheduled executeBindings pass clears
            // it.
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
        // Any variable id is accepted and nothing is stored.
        return true;
    }
}
