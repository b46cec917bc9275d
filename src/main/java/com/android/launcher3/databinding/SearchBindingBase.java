package com.android.launcher3.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The base of the search screen's hand-written bindings (the build runs no data-binding compiler): the views are
 * found by id once, and there are no observable fields; a binding variable is applied in executeBindings.
 */
public abstract class SearchBindingBase extends ViewDataBinding {
    protected SearchBindingBase(@Nullable Object component, View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, int id) {
        View view = root.getId() == id ? root : root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing view with id " + root.getResources().getResourceName(id));
        }
        return (T) view;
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
