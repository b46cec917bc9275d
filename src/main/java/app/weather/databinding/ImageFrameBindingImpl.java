/*
 * Concrete image-frame binding with no bound variables that only tracks whether a rebind is
 * pending. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageFrameBindingImpl extends ImageFrameBinding {
    
    public ImageFrameBindingImpl(Object bindingComponent, View view, FrameLayout frame, AppCompatImageView image) {
        super(bindingComponent, view, frame, image);
    }
    
    /**
     * Maps four layout view ids to binding slots 1 to 4.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(2131427709, 1);
        VIEW_ID_MAP.put(2131428118, 2);
        VIEW_ID_MAP.put(2131428437, 3);
        VIEW_ID_MAP.put(2131428173, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and discards the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
