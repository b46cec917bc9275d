package com.android.launcher3.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of preference_switch_widget, the switch that app_categorization_enable_toggle includes
 * (AppCategorizationEnableToggleBinding.includeSwitch); its includer only runs, invalidates and owns it as a whole.
 */
public abstract class PreferenceSwitchWidgetBinding extends ViewDataBinding {
    protected PreferenceSwitchWidgetBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
