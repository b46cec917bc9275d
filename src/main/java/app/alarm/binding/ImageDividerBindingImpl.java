/*
 * Binding with an icon view and a progress view that carries no data. invalidateAll marks it dirty
 * and schedules a rebind, and executeBindings only clears the mark, so hasPendingBindings turns
 * false after each pass.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

@SuppressWarnings("unchecked")
public final class ImageDividerBindingImpl extends IconProgressBindingBase {
    public static final SparseIntArray  viewIdsMap;
    /**
     * Starts at 0 and becomes 1 only through invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        // A single entry, which maps its key to slot 1.
        sparseIntArray.put(2131427999, 1);
    }

    public ImageDividerBindingImpl(Object component, View root, ImageView iconView, View progressBarView) {
        super(component, root, iconView, progressBarView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for every variable id, so callers treat any variable as handled.
        return true;
    }
}
