/*
 * Declares the typed handle for a card layout that holds a title text view and a RecyclerView
 * list, plus the static factories that produce it. Every bind and inflate overload ends in
 * ViewDataBinding with the same layout resource id. When the caller gives no component, the
 * overload passes DataBindingUtil's default. The concrete subclass that the library returns fills
 * the two view fields through the constructor.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHelpSectionCardBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final, so a binding always refers to the same list view
     * for its whole life.
     */
    @NonNull
    public final RecyclerView rvHelpSupportList;

    @NonNull
    public final TextView tvTitle;

    public static ViewHelpSectionCardBinding bind(@NonNull View view) {
        // Delegates with the library's default component, so bind(view) behaves exactly like
        // bind(view, DataBindingUtil.getDefaultComponent()).
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHelpSectionCardBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The library resolves the binding for this view by the layout id. The cast relies on that
        // id mapping to this binding type.
        return (ViewHelpSectionCardBinding) ViewDataBinding.bind(component, view, 2131624410);
    }

    @NonNull
    public static ViewHelpSectionCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHelpSectionCardBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // No parent and attachToParent false: the inflated root stays detached and takes no layout
        // params from a parent.
        return (ViewHelpSectionCardBinding) ViewDataBinding.inflateInternal(inflater, 2131624410, null, false, component);
    }

    @NonNull
    public static ViewHelpSectionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                                                     boolean attachToParent) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, viewGroup, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHelpSectionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                                                     boolean attachToParent,
                                                     @Nullable Object component) {
        return (ViewHelpSectionCardBinding) ViewDataBinding.inflateInternal(inflater, 2131624410,
                viewGroup, attachToParent, component);
    }

    /**
     * Called by the concrete subclass with views it has already located. obj is the binding
     * component, and i is handed to ViewDataBinding unchanged.
     */
    public ViewHelpSectionCardBinding(Object obj, View view, int i, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.rvHelpSupportList = recyclerView;
        this.tvTitle = textView;
    }
}
