/*
 * Typed view references for the About page layout. The static inflate and bind methods hand the
 * layout id to ViewDataBinding, whose concrete subclass passes each found view into the protected
 * constructor, which stores it in a final field. The overloads without a component fill in
 * DataBindingUtil's default one and route through those that take it.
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
 * Binding of activity_custom_about.xml, the About page: back button, heading, app name and version, about text
 * and the privacy, terms, uninstall-instructions and CCPA link rows.
 */
public abstract class ActivityCustomAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout clParentAbout;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAboutUsDescription;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCcpa;

  @NonNull
  public final TextView tvHeaderAboutUs;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfServices;

  @NonNull
  public final TextView tvUninstallInstructions;

  /**
   * The argument order is a fixed contract with the subclass. Most parameters are TextViews, so a
   * swapped pair would still compile yet bind the wrong view.
   */
  protected ActivityCustomAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, LinearLayout clParentAbout, TextView tvAboutUs, TextView tvAboutUsDescription, TextView tvAppName, TextView tvAppVersion, TextView tvCcpa, TextView tvHeaderAboutUs, TextView tvPrivacyPolicy, TextView tvTermsOfServices, TextView tvUninstallInstructions) {
    // _localFieldCount is the number of observed fields. The concrete binding passes 0, because
    // this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.clParentAbout = clParentAbout;
    this.tvAboutUs = tvAboutUs;
    this.tvAboutUsDescription = tvAboutUsDescription;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvCcpa = tvCcpa;
    this.tvHeaderAboutUs = tvHeaderAboutUs;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfServices = tvTermsOfServices;
    this.tvUninstallInstructions = tvUninstallInstructions;
  }

  @NonNull
  public static ActivityCustomAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so every inflating path
    // ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies the layout params, and attachToRoot also adds the inflated
    // view to it.
    return ViewDataBinding.<ActivityCustomAboutBinding>inflateInternal(inflater, R.layout.activity_custom_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root view is neither attached nor given a container's layout
    // params.
    return ViewDataBinding.<ActivityCustomAboutBinding>inflateInternal(inflater, R.layout.activity_custom_about, null, false, component);
  }

  public static ActivityCustomAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from activity_custom_about.
    return (ActivityCustomAboutBinding) bind(component, view, R.layout.activity_custom_about);
  }
}
