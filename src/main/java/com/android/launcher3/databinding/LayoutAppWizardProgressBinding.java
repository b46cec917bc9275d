/*
 * Gives typed access to the progress layout's text view, plus static factories for the binding.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_app_wizard_progress. Both bind overloads end in ViewDataBinding.bind with the
 * same id. Overloads that take no component pass DataBindingUtil.getDefaultComponent(). The
 * data-binding library picks the concrete binding from the layout id, and that binding hands the
 * found view to the protected constructor.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.launcher3.R;

/** Binding of layout_app_wizard_progress.xml, the wizard's progress dialog: a spinner and its message. */
public abstract class LayoutAppWizardProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView progressText;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. progressText must
   * already be the view found inside _root, because nothing is looked up here.
   */
  protected LayoutAppWizardProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressText = progressText;
  }

  @NonNull
  public static LayoutAppWizardProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppWizardProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppWizardProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With root null, the view's layout_
    // attributes have no parent to turn them into layout params.
    return ViewDataBinding.<LayoutAppWizardProgressBinding>inflateInternal(inflater, R.layout.layout_app_wizard_progress, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAppWizardProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppWizardProgressBinding>inflateInternal(inflater, R.layout.layout_app_wizard_progress, null, false, component);
  }

  public static LayoutAppWizardProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppWizardProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAppWizardProgressBinding) bind(component, view, R.layout.layout_app_wizard_progress);
  }
}
