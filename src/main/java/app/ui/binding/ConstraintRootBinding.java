/*
 * Binds a layout that has no id-tagged child views. mapBindings is asked for a single slot, the
 * root ConstraintLayout, whose tag is cleared before the binding registers itself on the root.
 * invalidateAll sets the flags to 1 and schedules a rebind, and executeBindings just clears them.
 * setVariable accepts any id without storing its value, so no view is ever updated from data.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alarm.binding.ViewBinderBase;

public final class ConstraintRootBinding extends ViewBinderBase {

    public long mDirtyFlags;

    public ConstraintRootBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ConstraintRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All bits stay set only until invalidateAll replaces the value with 1 and requests the
        // first rebind.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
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
