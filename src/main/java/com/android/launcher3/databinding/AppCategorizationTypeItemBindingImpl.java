/*
 * Concrete binding for the categorization type row that only maps views. It has no variables and
 * no observables, so its dirty flags go from set at construction to cleared on the first
 * executeBindings. The root view at slot 0 must be an AppCategorizationTypeItem, or the cast in
 * the constructor throws.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.android.launcher.groups.ui.AppCategorizationTypeItem;

public final class AppCategorizationTypeItemBindingImpl extends AppCategorizationTypeItemBinding {
    @NonNull
    private final AppCategorizationTypeItem rootItem;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // The slots match the casts below: checkMark 4, title 1, summary 2, widgetFrame 3.
        sViewsWithIds.put(2131427635, 4);
        sViewsWithIds.put(android.R.id.title,1);
        sViewsWithIds.put(android.R.id.summary,2);
        sViewsWithIds.put(android.R.id.widget_frame,3);

    }

    public AppCategorizationTypeItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private AppCategorizationTypeItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // A local field count of 0 means nothing is ever registered for change callbacks.
        super(component, view, 0, (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[3]);
        rootItem = (AppCategorizationTypeItem) bindings[0];
        this.rootItem.setTag((Object) null);
        this.setRootTag(view);
        // Even with nothing to bind, this schedules a pass that clears the flags set at
        // construction.
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled.
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
