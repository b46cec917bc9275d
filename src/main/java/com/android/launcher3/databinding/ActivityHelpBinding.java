/*
 * Declares the help screen's typed view fields and the static factories that produce them. Every
 * inflate and bind overload ends in inflateInternal or bind with R.layout.activity_help. When the
 * caller gives no component, DataBindingUtil's default component is filled in. A concrete subclass
 * finds the views and supplies them through the protected constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

/**
 * Binding of activity_help.xml, the help question list: back button, question list and contact button.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtnIv;

  @NonNull
  public final AppCompatTextView btnContactUs;

  @NonNull
  public final RecyclerView rvHelpSupportList;

  /**
   * The views arrive already found by the concrete subclass. _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its observed-field slots.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backBtnIv, AppCompatTextView btnContactUs, RecyclerView rvHelpSupportList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtnIv = backBtnIv;
    this.btnContactUs = btnContactUs;
    this.rvHelpSupportList = rvHelpSupportList;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers without a
    // DataBindingComponent get the same binding type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // applied until the view is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it, cast
    // to ActivityHelpBinding.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated. The view must be the root of an activity_help layout,
    // because the library picks the binding by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for R.layout.activity_help.
    return (ActivityHelpBinding) bind(component, view, R.layout.activity_help);
  }
}
