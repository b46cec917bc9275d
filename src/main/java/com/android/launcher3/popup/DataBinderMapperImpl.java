/*
 * This mapper maps layouts to bindings both ways. A layout id becomes a new binding over an
 * inflated root view, and a root view's layout tag becomes a layout id. Only the layouts listed
 * here are handled. Any other id or tag gives null or 0, the values a data-binding mapper returns
 * for a layout it does not know.
 */
package com.android.launcher3.popup;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.launcher3.BR;
import com.android.launcher3.R;
import com.android.launcher3.databinding.AdapterAppWizardItemBindingImpl;
import com.android.launcher3.databinding.DialogAppSelectionWizardBindingImpl;
import com.android.launcher3.databinding.LayoutAppSelectionInitialPromptBindingImpl;
import com.android.launcher3.databinding.LayoutAppSelectionWizardBindingImpl;
import com.android.launcher3.databinding.LayoutAppWizardClosePromptBindingImpl;
import com.android.launcher3.databinding.LayoutAppWizardProgressBindingImpl;
import com.android.launcher3.databinding.LayoutPostAppSelectionPromptBindingImpl;
import com.android.launcher3.databinding.ViewFavouriteShortcutInfoBindingImpl;

/**
 * The data-binding mapper for the favourite-apps wizard's layouts (the dialog, its four modes, the progress dialog,
 * the app item) and the favourite-shortcut hint, while the module mapper (com.android.launcher3.DataBinderMapperImpl)
 * is out of the build. The app mapper (androidx.databinding.DataBinderMapperImpl) adds it by its package name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each known layout id gets its matching BindingImpl over the given root view. Layout ids are
     * distinct, so the order of the branches does not change the result.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_app_selection_wizard) {
            return new DialogAppSelectionWizardBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_app_selection_initial_prompt) {
            return new LayoutAppSelectionInitialPromptBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_app_selection_wizard) {
            return new LayoutAppSelectionWizardBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_post_app_selection_prompt) {
            return new LayoutPostAppSelectionPromptBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_app_wizard_close_prompt) {
            return new LayoutAppWizardClosePromptBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_app_wizard_progress) {
            return new LayoutAppWizardProgressBindingImpl(component, view);
        } else if (layoutId == R.layout.adapter_app_wizard_item) {
            return new AdapterAppWizardItemBindingImpl(component, view);
        } else if (layoutId == R.layout.view_favourite_shortcut_info) {
            return new ViewFavouriteShortcutInfoBindingImpl(component, view);
        }
        // Any layout id not listed above gives null.
        return null;
    }

    /**
     * This mapper binds only a single root view. An array with exactly one view goes to the
     * overload above, and a null, empty or longer array gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Data binding writes tags of the form layout/name_0 on a layout's root view. For example,
        // "layout/adapter_app_wizard_item_0" loses its 7-character prefix and 2-character suffix,
        // leaving "adapter_app_wizard_item". A null tag, or one missing that prefix or suffix,
        // gives 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) return 0;
        String name = tag.substring("layout/".length(), tag.length() - 2);
        // Names must match exactly; any other name gives 0.
        switch (name) {
            case "dialog_app_selection_wizard": return R.layout.dialog_app_selection_wizard;
            case "layout_app_selection_initial_prompt": return R.layout.layout_app_selection_initial_prompt;
            case "layout_app_selection_wizard": return R.layout.layout_app_selection_wizard;
            case "layout_post_app_selection_prompt": return R.layout.layout_post_app_selection_prompt;
            case "layout_app_wizard_close_prompt": return R.layout.layout_app_wizard_close_prompt;
            case "layout_app_wizard_progress": return R.layout.layout_app_wizard_progress;
            case "adapter_app_wizard_item": return R.layout.adapter_app_wizard_item;
            case "view_favourite_shortcut_info": return R.layout.view_favourite_shortcut_info;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only two BR ids are named: isAppSelected, the variable the item binding sets, and _all.
        // Every other id gives null.
        return localId == BR.isAppSelected ? "isAppSelected" : localId == BR._all ? "_all" : null;
    }
}
