/*
 * Data binding for a layout with one image view that has no variables. mapBindings fills a
 * two-slot array, with the root in slot 0 and the image in slot 1. The image goes to the base
 * constructor, and the root tag is set before the first invalidateAll. Each bind pass only clears
 * the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.R;

public final class ImageItemBinding extends ImageBaseBinding {

    public static final SparseIntArray viewIndexes;
    /**
     * Starting at -1 (all bits set) makes hasPendingBindings true from construction until the
     * first executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because executeBindings does nothing except clear it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int lcv) {
        switch (i) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        viewIndexes = new SparseIntArray();
        // The image takes slot 1; slot 0 holds the root view that mapBindings finds.
        viewIndexes.put(R.id.image, 1);
    }

    public ImageItemBinding(DataBindingComponent component, View view) {
        // An array size of 2 matches the highest slot in viewIndexes (1) plus the root slot.
        this(component, view, mapBindings(component, view, 2, null, viewIndexes));
    }

    private ImageItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (AppCompatImageView) bindings[viewIndexes.get(R.id.image)]);
                
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Once the root tag is set, invalidateAll sets bit 1 and requests the first rebind.
        invalidateAll();
    }
}
