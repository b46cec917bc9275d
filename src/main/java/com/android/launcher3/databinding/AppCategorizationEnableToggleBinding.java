/*
 * Declares typed view handles for a toggle row layout, plus static factories that create or attach
 * its binding. Every factory ends in ViewDataBinding.bind or inflateInternal with the same layout
 * resource number. When no component is given, the default DataBindingComponent is used, and the
 * result is cast to this type. The switch is held as a nested PreferenceSwitchWidgetBinding rather
 * than as a view, so callers reach its views through includeSwitch.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.preference.internal.PreferenceImageView;

public abstract class AppCategorizationEnableToggleBinding extends ViewDataBinding {
    @NonNull
    public final PreferenceImageView icon;
    @NonNull
    public final LinearLayout iconFrame;
    @NonNull
    public final PreferenceSwitchWidgetBinding includeSwitch;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout widgetFrame;

    /**
     * Attaches a binding to a view already inflated from this layout, instead of inflating a new
     * one.
     */
    public static AppCategorizationEnableToggleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppCategorizationEnableToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppCategorizationEnableToggleBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is typed as Object and passed through unchanged to the framework.
        return (AppCategorizationEnableToggleBinding) ViewDataBinding.bind(component,view,2131624026);
    }

    @Deprecated
    @NonNull
    public static AppCategorizationEnableToggleBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppCategorizationEnableToggleBinding) ViewDataBinding.inflateInternal(
                inflater, 2131624026,root, attachToRoot, component);
    }

    @NonNull
    public static AppCategorizationEnableToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppCategorizationEnableToggleBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Passes a null parent and false, so the returned root has no parent and gets no layout
        // params from a container.
        return (AppCategorizationEnableToggleBinding) ViewDataBinding.inflateInternal(
                inflater, 2131624026,null, false, component);
    }
    /**
     * localFieldCount tells the base class how many observable slots the subclass registers. Each
     * view argument is stored exactly as given.
     */
    public AppCategorizationEnableToggleBinding(Object component, View view, int localFieldCount,
                                                   PreferenceImageView icon, LinearLayout iconFrame, PreferenceSwitchWidgetBinding includeSwitch,
                                                   TextView summary, TextView title, LinearLayout widgetFrame){
        super(component,view,localFieldCount);
        this.icon = icon;
        this.iconFrame = iconFrame;
        this.includeSwitch = includeSwitch;
        this.summary = summary;
        this.title = title;
        this.widgetFrame = widgetFrame;

    }
}
