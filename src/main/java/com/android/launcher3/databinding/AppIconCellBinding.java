/*
 * Declares the typed views of an icon cell layout, a RelativeLayout holding an image and a label,
 * with factories that bind or inflate it. The short overloads supply the default
 * DataBindingComponent. The deprecated ones call ViewDataBinding.bind or inflateInternal with one
 * layout resource number and cast the result.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AppIconCellBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout androidCustomGridviewLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView iconLabel;

    /**
     * For a view already inflated from this layout; no new views are created.
     */
    public static AppIconCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppIconCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppIconCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppIconCellBinding) ViewDataBinding.bind(component, view, 2131624032);
    }

    @Deprecated
    @NonNull
    public static AppIconCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        return (AppIconCellBinding) ViewDataBinding.inflateInternal(inflater, 2131624032, root, attachToRoot, component);
    }

    @NonNull
    public static AppIconCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppIconCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attach, so the cell is returned detached.
        return (AppIconCellBinding) ViewDataBinding.inflateInternal(inflater, 2131624032, null, false, component);
    }

    /**
     * The index argument goes to the base constructor as its local field count.
     */
    public AppIconCellBinding(Object component, View view, int index, RelativeLayout androidCustomGridviewLayout,
                                 ImageView iconImage, TextView iconLabel) {
        super(component, view, index);
        this.androidCustomGridviewLayout = androidCustomGridviewLayout;
        this.iconImage = iconImage;
        this.iconLabel = iconLabel;
    }
}
