/*
 * Data binding for a static shimmer skeleton layout with no variables. The views arrive already
 * resolved through the constructor and go straight to the base. The binding cycle only toggles one
 * dirty bit: invalidateAll sets it and requests a rebind, and executeBindings clears it. A static
 * map assigns slot numbers to the skeleton's view ids.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

public final class ShimmerItemBinding extends ShimmerBaseBinding {

    public static final SparseIntArray viewIndexes;
    /**
     * Defaults to 0, so hasPendingBindings reports false until invalidateAll is called.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because executeBindings only clears the flags.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int bindingFlag) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables in this static layout.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // No dynamic bindings to execute for shimmer skeleton.
    }

    static {
        // The slots run from 2 to 16 for fifteen ids.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.background_image, 2);
        viewIndexes.put(R.id.cl_for_2, 3);
        viewIndexes.put(R.id.cl_for_2_1, 4);
        viewIndexes.put(R.id.cl_for_2_2, 5);
        viewIndexes.put(R.id.cl_for_3_1, 6);
        viewIndexes.put(R.id.cl_for_3_2, 7);
        viewIndexes.put(R.id.cl_for_3_3, 8);
        viewIndexes.put(R.id.cl_for_4_1, 9);
        viewIndexes.put(R.id.cl_for_4_2, 10);
        viewIndexes.put(R.id.cl_for_5, 11);
        viewIndexes.put(R.id.cl_for_5_1, 12);
        viewIndexes.put(R.id.cl_for_5_2, 13);
        viewIndexes.put(R.id.cl_for_6_1, 14);
        viewIndexes.put(R.id.cl_for_6_2, 15);
        viewIndexes.put(R.id.v_line, 16);
    }

    /**
     * All three views are passed straight to the base; no call here sets the root tag or dirty
     * bits.
     */
    public ShimmerItemBinding(Object bindingComponent, View view, View placeholder, ConstraintLayout container, ShimmerFrameLayout shimmer) {
        super(bindingComponent, view, placeholder, container, shimmer);
    }
}
