package com.android.launcher3.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.android.launcher3.R;

/**
 * The binding of cell_app_drawer_search_popular_word (the build runs no data-binding compiler): its three views,
 * found by id once; the adapter sets their values.
 */
public final class CellAppDrawerSearchPopularWordBindingImpl extends CellAppDrawerSearchPopularWordBinding {
    public CellAppDrawerSearchPopularWordBindingImpl(@Nullable Object component, View root) {
        super(component, root, 0, root.findViewById(R.id.icon), root.findViewById(R.id.tvHintBottom),
                root.findViewById(R.id.tvPopularWord));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
