/*
 * Declares typed view handles for a categorization type row: a check mark image, title and summary
 * texts, and a widget frame. bind and inflate come in default-component and explicit-component
 * forms, and all of them reach ViewDataBinding.bind or inflateInternal with one layout resource
 * number. The result is cast to this type. The constructor only stores the views the framework
 * mapped.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AppCategorizationTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkMark;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout widgetFrame;

    /**
     * Binds to a view already inflated from this layout, using the default DataBindingComponent.
     */
    public static AppCategorizationTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppCategorizationTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppCategorizationTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppCategorizationTypeItemBinding) ViewDataBinding.bind(component, view, 2131624027);
    }

    @Deprecated
    @NonNull
    public static AppCategorizationTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppCategorizationTypeItemBinding) ViewDataBinding.inflateInternal(inflater, 2131624027, root, attachToRoot, component);
    }

    @NonNull
    public static AppCategorizationTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppCategorizationTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (AppCategorizationTypeItemBinding) ViewDataBinding.inflateInternal(inflater, 2131624027, null, false, component);
    }

    /**
     * The view arguments are stored as given. localFieldCount goes to the base class unchanged.
     */
    public AppCategorizationTypeItemBinding(Object component, View view, int localFieldCount, ImageView checkMark, TextView summary, TextView title, LinearLayout widgetFrame) {
        super(component, view, localFieldCount);
        this.checkMark = checkMark;
        this.summary = summary;
        this.title = title;
        this.widgetFrame = widgetFrame;

    }
}
