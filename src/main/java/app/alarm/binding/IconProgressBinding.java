/*
 * Binds a layout whose root RelativeLayout holds an image and a progress bar, and passes both to
 * IconProgressBindingBase. With no variables or observables, executeBindings only clears the dirty
 * flag set by invalidateAll.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class IconProgressBinding extends IconProgressBindingBase {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // The image is mapped to slot 1 and the progress bar to slot 2, the order in which the
        // constructor casts them.
        viewIndexMap.put(2131428005, 1);
        viewIndexMap.put(2131428292, 2);
    }

    public IconProgressBinding(DataBindingComponent comp, View root) {
        // Three slots: the root at 0 and the two mapped views.
        this(comp, root, ViewDataBinding.mapBindings(comp, root, 3, null, viewIndexMap));
    }

    private IconProgressBinding(DataBindingComponent comp, View root, Object[] obj) {
        super(comp, root, (ImageView) obj[1], (ProgressBar) obj[2]);

        ((RelativeLayout) obj[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int idx, Object obj, int type) {
        return false;
    }

    /**
     * Returns true for any id without keeping the value.
     */
    @Override
    public final boolean setVariable(int idx, Object obj) {
        return true;
    }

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
