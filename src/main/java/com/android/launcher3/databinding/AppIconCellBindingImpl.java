/*
 * Concrete icon cell binding that maps three views and binds no data. The root view itself is
 * androidCustomGridviewLayout, so the image and label are its descendants in slots 1 and 2.
 * Construction marks the binding dirty and schedules a pass, and that pass only clears the flags.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.android.launcher3.R;

public final class AppIconCellBindingImpl extends AppIconCellBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        // mapBindings uses these id-to-slot entries to fill slots 1 and 2, which the private
        // constructor casts to ImageView and TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.icon_label, 2);
    }

    /**
     * Constructor
     *
     * @param bindingComponent {@link DataBindingComponent}
     * @param view             {@link View}
     */
    public AppIconCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root layout at 0, the image at 1 and the label at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor
     *
     * @param bindingComponent {@link DataBindingComponent}
     * @param view             {@link View}
     * @param bindings         binding
     */
    private AppIconCellBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.androidCustomGridviewLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; any nonzero value counts as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to bind; only clears the dirty flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
