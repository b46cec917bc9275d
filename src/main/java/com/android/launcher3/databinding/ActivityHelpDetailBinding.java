/*
 * Holds the help answer page's two views and the factories that build its binding. The inflate
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which call inflateInternal with R.layout.activity_help_detail. The bind
 * overloads do the same for an already inflated view. The concrete subclass finds the views and
 * passes them to the protected constructor.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import com.android.launcher3.R;

/**
 * Binding of activity_help_detail.xml, the help answer page: back button and the container the answer items are added to.
 */
public abstract class ActivityHelpDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtnIv;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * Stores the views exactly as received, so the subclass must pass them in this order: back
   * button, then container.
   */
  protected ActivityHelpDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backBtnIv, LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtnIv = backBtnIv;
    this.container = container;
  }

  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned binding's root is the inflated layout itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflation unchanged. The library returns the binding registered
    // for this layout.
    return ViewDataBinding.<ActivityHelpDetailBinding>inflateInternal(inflater, R.layout.activity_help_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpDetailBinding>inflateInternal(inflater, R.layout.activity_help_detail, null, false, component);
  }

  public static ActivityHelpDetailBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_help_detail layout, because the library selects the
    // binding by that layout id.
    return (ActivityHelpDetailBinding) bind(component, view, R.layout.activity_help_detail);
  }
}
