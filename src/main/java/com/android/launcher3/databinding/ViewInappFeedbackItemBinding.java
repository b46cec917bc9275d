/*
 * Declares the typed handle for a feedback form layout with a title, a text input, a close icon
 * and a submit button, plus static factories that bind or inflate it. Each factory passes one
 * layout resource id to ViewDataBinding and casts the result, so the library must return this type
 * for that layout. Overloads without a component use DataBindingUtil's default. The concrete
 * subclass supplies the four views through the constructor.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewInappFeedbackItemBinding extends ViewDataBinding{

    /**
     * Final and set once in the constructor; holds the editable text field of the form.
     */
    @NonNull
    public final AppCompatEditText etFeedback;

    @NonNull
    public final AppCompatImageView ivCloseFeedback;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Despite the tv prefix, this field holds a MaterialButton, not a text view.
     */
    @NonNull
    public final MaterialButton tvSubmit;

    public static ViewInappFeedbackItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewInappFeedbackItemBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // The cast relies on the library mapping this layout id to this binding type. The view
        // must belong to that layout.
        return (ViewInappFeedbackItemBinding) ViewDataBinding.bind(component, view, 2131624411);
    }

    @NonNull
    public static ViewInappFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewInappFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Inflated with no parent and attachToParent false, so the returned root is detached.
        return (ViewInappFeedbackItemBinding) ViewDataBinding.inflateInternal(inflater, 2131624411, null, false, component);
    }

    @NonNull
    public static ViewInappFeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                                                       boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewInappFeedbackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                                                       boolean attachToParent,
                                                       @Nullable Object component) {
        // With attachToParent true and a non-null viewGroup, the inflated root is added to
        // viewGroup during inflation.
        return (ViewInappFeedbackItemBinding) ViewDataBinding.inflateInternal(inflater, 2131624411,
                viewGroup, attachToParent, component);
    }

    /**
     * Arguments are the edit text, close icon, title and button, in that order. The subclass picks
     * each of them from its bindings array by slot.
     */
    public ViewInappFeedbackItemBinding(Object obj, View view, int i, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, AppCompatTextView title, MaterialButton tvSubmit) {
        super(obj, view, i);
        this.etFeedback = appCompatEditText;
        this.ivCloseFeedback = appCompatImageView;
        this.title=title;
        this.tvSubmit = tvSubmit;
    }
}
