/*
 * Gives typed access to the app picker's nine views and creates that binding by inflating
 * R.layout.layout_app_selection_wizard or by binding a view already inflated. The overloads that
 * take no component fetch the default one and forward to the deprecated forms, which hand the
 * layout id to the data binding runtime. Because the class is abstract, the returned object is a
 * subclass such as LayoutAppSelectionWizardBindingImpl, which finds each view and passes all nine
 * to the protected constructor in a fixed order that must match its slot table.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

/** Binding of layout_app_selection_wizard.xml, the app picker: close, search with its clear button, the select-all row, the app grid, the no-apps text and the add button. */
public abstract class LayoutAppSelectionWizardBinding extends ViewDataBinding {
  /**
   * Check box for selecting all apps; tvSelectAll is a separate text view next to it.
   */
  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final AppCompatImageView crossBtn;

  @NonNull
  public final AppCompatImageView ivSearchClear;

  /**
   * The list of installed apps; this binding only exposes it, so any adapter or layout manager is
   * set by the caller.
   */
  @NonNull
  public final RecyclerView rvInstalledApps;

  /**
   * Search input as an AppCompatEditText; ivSearchClear is a separate image view next to it.
   */
  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final LinearLayout selectAppsLayout;

  @NonNull
  public final AppCompatTextView tvNoApps;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  @NonNull
  public final AppCompatButton yesBtn;

  /**
   * Arguments follow the subclass's slots 1 to 9 in this order; crossBtn and ivSearchClear, and
   * tvNoApps and tvSelectAll, share types, so a swap compiles but binds the wrong view.
   */
  protected LayoutAppSelectionWizardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox cbSelectAll, AppCompatImageView crossBtn, AppCompatImageView ivSearchClear, RecyclerView rvInstalledApps, AppCompatEditText search, LinearLayout selectAppsLayout, AppCompatTextView tvNoApps, AppCompatTextView tvSelectAll, AppCompatButton yesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectAll = cbSelectAll;
    this.crossBtn = crossBtn;
    this.ivSearchClear = ivSearchClear;
    this.rvInstalledApps = rvInstalledApps;
    this.search = search;
    this.selectAppsLayout = selectAppsLayout;
    this.tvNoApps = tvNoApps;
    this.tvSelectAll = tvSelectAll;
    this.yesBtn = yesBtn;
  }

  @NonNull
  public static LayoutAppSelectionWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only gives layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppSelectionWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppSelectionWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end in this runtime call for the wizard layout.
    return ViewDataBinding.<LayoutAppSelectionWizardBinding>inflateInternal(inflater, R.layout.layout_app_selection_wizard, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAppSelectionWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppSelectionWizardBinding>inflateInternal(inflater, R.layout.layout_app_selection_wizard, null, false, component);
  }

  public static LayoutAppSelectionWizardBinding bind(@NonNull View view) {
    // Binds an existing wizard view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppSelectionWizardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_app_selection_wizard.
    return (LayoutAppSelectionWizardBinding) bind(component, view, R.layout.layout_app_selection_wizard);
  }
}
