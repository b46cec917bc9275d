/*
 * Typed view references for the Licenses page layout. The static inflate and bind overloads hand
 * R.layout.activity_custom_licenses to ViewDataBinding, whose concrete subclass passes the found
 * views to the protected constructor to be stored in final fields. The overloads without a
 * component fill in DataBindingUtil's default one and forward to those that take it.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.R;

/**
 * Binding of activity_custom_licenses.xml, the Licenses page: back button, heading, app name and version, the
 * licence texts and the Apache licence link.
 */
public abstract class ActivityCustomLicensesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout licensesLayout;

  @NonNull
  public final TextView tvApacheLink;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvHeaderLicenses;

  @NonNull
  public final TextView tvLicenses;

  @NonNull
  public final TextView tvLicensesDescription;

  @NonNull
  public final TextView tvLicensesDescriptionApache;

  /**
   * Parameter order is the contract with the subclass. Several TextViews share a type, so passing
   * tvAppName where tvAppVersion belongs would compile yet show text in the wrong view.
   */
  protected ActivityCustomLicensesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, LinearLayout licensesLayout, TextView tvApacheLink, TextView tvAppName, TextView tvAppVersion, TextView tvHeaderLicenses, TextView tvLicenses, TextView tvLicensesDescription, TextView tvLicensesDescriptionApache) {
    // The local field count tells the base class how many observable fields to track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.licensesLayout = licensesLayout;
    this.tvApacheLink = tvApacheLink;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvHeaderLicenses = tvHeaderLicenses;
    this.tvLicenses = tvLicenses;
    this.tvLicensesDescription = tvLicensesDescription;
    this.tvLicensesDescriptionApache = tvLicensesDescriptionApache;
  }

  @NonNull
  public static ActivityCustomLicensesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is filled in here, and forwarding keeps a single inflating path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomLicensesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies the layout params, and attachToRoot also adds the inflated
    // view to it.
    return ViewDataBinding.<ActivityCustomLicensesBinding>inflateInternal(inflater, R.layout.activity_custom_licenses, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomLicensesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root view is neither attached nor given a container's
    // layout params.
    return ViewDataBinding.<ActivityCustomLicensesBinding>inflateInternal(inflater, R.layout.activity_custom_licenses, null, false, component);
  }

  public static ActivityCustomLicensesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomLicensesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an activity_custom_licenses layout.
    return (ActivityCustomLicensesBinding) bind(component, view, R.layout.activity_custom_licenses);
  }
}
