/*
 * Passes three caller-supplied views to ViewPairBinding as topView, bottomView and data, with no
 * mapBindings pass, root tag or first invalidation. Flags start at 0. invalidateAll sets 1 and
 * requests a rebind, executeBindings clears them, and setVariable stores nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.R;

public final class ShadowedPanelBinding extends ViewPairBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Assigns top_view to slot 1 and content_holder to slot 2. The constructor takes its views
        // as arguments and does not read this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.content_holder, 2);
    }

    public ShadowedPanelBinding(Object bindingComponent, View root, View topView, View bottomView, View data) {
        super(bindingComponent, root, topView, bottomView, data);
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
