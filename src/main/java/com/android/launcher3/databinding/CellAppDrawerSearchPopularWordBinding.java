/*
 * Declares the typed views of a search popular-word cell: an icon, the word text and a hint text
 * below it. Every bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * the same layout resource number and casts the result to this type. The two-argument bind and the
 * three-argument inflate fill in the default DataBindingComponent. The constructor stores the
 * mapped views in public final fields.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CellAppDrawerSearchPopularWordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView tvHintBottom;
    @NonNull
    public final AppCompatTextView tvPopularWord;

    /**
     * Attaches a binding to an existing view of this layout through the default component.
     */
    public static CellAppDrawerSearchPopularWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CellAppDrawerSearchPopularWordBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout params unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellAppDrawerSearchPopularWordBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is an untyped Object and is handed to the framework unchanged.
        return (CellAppDrawerSearchPopularWordBinding) ViewDataBinding.bind(component, view, 2131624054);
    }

    @Deprecated
    @NonNull
    public static CellAppDrawerSearchPopularWordBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CellAppDrawerSearchPopularWordBinding) ViewDataBinding.inflateInternal(inflater,
                2131624054, root, attachToRoot, component);
    }

    @NonNull
    public static CellAppDrawerSearchPopularWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CellAppDrawerSearchPopularWordBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // Passes a null parent and no attach, so the returned cell has no parent.
        return (CellAppDrawerSearchPopularWordBinding) ViewDataBinding.inflateInternal(inflater, 2131624054
                , null, false, component);
    }

    /**
     * localFieldCount is passed straight to the base class. The three views are kept exactly as
     * the caller supplies them.
     */
    public CellAppDrawerSearchPopularWordBinding(Object component, View view, int localFieldCount, AppCompatImageView icon,
                                                    AppCompatTextView tvHintBottom, AppCompatTextView tvPopularWord) {
        super(component, view, localFieldCount);
        this.icon = icon;
        this.tvHintBottom = tvHintBottom;
        this.tvPopularWord = tvPopularWord;

    }
}
