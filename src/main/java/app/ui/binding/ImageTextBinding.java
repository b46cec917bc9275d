/*
 * Binds a row layout with a RelativeLayout root and two id-tagged children. Only the label text
 * view is kept, as TextBaseBinding's titleText, while the start image is found by mapBindings but
 * not stored. Flags follow the single-state cycle: invalidateAll sets 1 and schedules a rebind,
 * executeBindings clears them, and setVariable stores nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class ImageTextBinding extends TextBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // start_image goes to slot 1 and label_text to slot 2, so the array from mapBindings has
        // three entries, with the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_image, 1);
        sViewsWithIds.put(R.id.label_text, 2);
    }

    public ImageTextBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, null, ImageTextBinding.sViewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatTextView) bindings[2]);
        // Stays all ones only until invalidateAll sets 1 at the end of the constructor.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((RelativeLayout) bindings[0]).setTag((Object) null);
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
