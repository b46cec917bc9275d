/*
 * Abstract binding for one app wizard list item: it holds four views and one bindable selection
 * state, an ObservableBoolean that a concrete subclass sets through setIsAppSelected. The static
 * factories inflate or bind adapter_app_wizard_item. The overloads without a component add
 * DataBindingUtil's default component and forward to the ones that call the base class's
 * inflateInternal or bind. The view fields are assigned once in the constructor.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterAppWizardItemBinding extends ViewDataBinding {
  /**
   * Assigns fields declared lower in the class; in Java, declaration order has no effect on this.
   */
  public AdapterAppWizardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appCard, AppCompatImageView appIcon, AppCompatTextView appName,
      AppCompatImageView selectAppCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCard = appCard;
    this.appIcon = appIcon;
    this.appName = appName;
    this.selectAppCheck = selectAppCheck;
  }

  @NonNull
  public static AdapterAppWizardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAppWizardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true; then the inflated item is
    // also added to it.
    return ViewDataBinding.<AdapterAppWizardItemBinding>inflateInternal(inflater, ch.android.launcher.R.layout.adapter_app_wizard_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAppWizardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAppWizardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item is not attached and its layout parameters have no parent to resolve
    // against.
    return ViewDataBinding.<AdapterAppWizardItemBinding>inflateInternal(inflater, ch.android.launcher.R.layout.adapter_app_wizard_item, null, false, component);
  }

  public static AdapterAppWizardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAppWizardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item view; the cast relies on the layout id.
    return (AdapterAppWizardItemBinding)bind(component, view, ch.android.launcher.R.layout.adapter_app_wizard_item);
  }

  @NonNull
  public final ConstraintLayout appCard;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatImageView selectAppCheck;

  @Bindable
  protected ObservableBoolean mIsAppSelected;

  /**
   * Accepts null, so the getter can return null after a null is set.
   */
  public abstract void setIsAppSelected(@Nullable ObservableBoolean isAppSelected);

  @Nullable
  public final ObservableBoolean getIsAppSelected() {
    return mIsAppSelected;
  }
}
