/*
 * Finds two image views and a text view under a ConstraintLayout root and binds no data to them.
 * The public constructor maps the root's views into a four-slot array using the static map. The
 * private constructor hands slot 1 to the base as its image view and checks the rest with casts.
 * It then tags the root and marks everything dirty, so the first pass only clears the flags.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public final class ImageTextBindingImpl extends ImageViewBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, and the constructor's invalidateAll lowers it to 1. Either
     * way a rebind stays pending until executeBindings runs.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428006, 1);
        sViewsWithIds.put(2131427935, 2);
        sViewsWithIds.put(2131428612, 3);
    }

    public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers the root in slot 0 plus the three mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        // Views without own fields; the casts still check the layout's view types
        AppCompatImageView iconImageView = (AppCompatImageView) bindings[2];
        AppCompatTextView textView = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
