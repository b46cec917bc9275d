/*
 * Stores a directly supplied view through SingleViewBaseBinding without any id lookup. The
 * constructor does not call invalidateAll, so the flags begin at 0. invalidateAll sets them to 1
 * and requests a rebind, executeBindings resets them, and setVariable accepts any id while storing
 * nothing.
 */
package app.ui.binding;

import android.view.View;

public final class OtherViewBinding extends SingleViewBaseBinding {

    public long mDirtyFlags;

    public OtherViewBinding(Object bindingComponent, View root, View view) {
        super(bindingComponent, root, view);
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
