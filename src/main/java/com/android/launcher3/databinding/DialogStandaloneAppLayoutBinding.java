/*
 * Exposes the standalone-mode prompt's three text views as final fields and offers static ways to
 * get them, either by inflating the layout or by binding a view that is already inflated. Every
 * inflate and bind overload ends in the data binding runtime with
 * R.layout.dialog_standalone_app_layout, using the default binding component unless one is passed.
 * Because the class is abstract, the returned object is a subclass such as
 * DialogStandaloneAppLayoutBindingImpl, which finds the views and hands them to the protected
 * constructor.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.launcher3.R;

/**
 * Binding of dialog_standalone_app_layout.xml, the standalone-mode prompt: message, yes and no.
 */
public abstract class DialogStandaloneAppLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSappDialogTitle;

  @NonNull
  public final AppCompatTextView tvSappDialogNo;

  @NonNull
  public final AppCompatTextView tvSappDialogYes;

  /**
   * The views arrive already found, in the order title, no, yes; the subclass passes slots 1, 2
   * and 3 of its lookup in that order, so swapping two same-typed arguments would wire the wrong
   * view without any error.
   */
  protected DialogStandaloneAppLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvSappDialogTitle, AppCompatTextView tvSappDialogNo, AppCompatTextView tvSappDialogYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSappDialogTitle = tvSappDialogTitle;
    this.tvSappDialogNo = tvSappDialogNo;
    this.tvSappDialogYes = tvSappDialogYes;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static DialogStandaloneAppLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until the view is
   * added to one.
   */
  @NonNull
  public static DialogStandaloneAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStandaloneAppLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the runtime inflates the layout id and returns its
    // binding.
    return ViewDataBinding.<DialogStandaloneAppLayoutBinding>inflateInternal(inflater, R.layout.dialog_standalone_app_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogStandaloneAppLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogStandaloneAppLayoutBinding>inflateInternal(inflater, R.layout.dialog_standalone_app_layout, null, false, component);
  }

  public static DialogStandaloneAppLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStandaloneAppLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, so that the runtime maps it
    // to this binding type.
    return (DialogStandaloneAppLayoutBinding) bind(component, view, R.layout.dialog_standalone_app_layout);
  }
}
