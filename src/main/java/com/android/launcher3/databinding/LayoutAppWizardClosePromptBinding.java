/*
 * Gives typed access to the wizard's nothing-selected confirmation, its cancel and proceed
 * buttons, and creates that binding by inflating R.layout.layout_app_wizard_close_prompt or by
 * binding an existing view. The overloads without a component fetch the default one and forward to
 * the deprecated forms, which call the data binding runtime. The class is abstract, so the runtime
 * returns a subclass such as LayoutAppWizardClosePromptBindingImpl, which finds both buttons and
 * passes them into the protected constructor.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatButton;

import com.android.launcher3.R;

/** Binding of layout_app_wizard_close_prompt.xml, the wizard's "nothing selected" confirmation: cancel and proceed. */
public abstract class LayoutAppWizardClosePromptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatButton proceedBtn;

  /**
   * Order is cancel then proceed, matching the subclass's slots 1 and 2; both are AppCompatButton,
   * so swapping them compiles but swaps their actions.
   */
  protected LayoutAppWizardClosePromptBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton cancelBtn, AppCompatButton proceedBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.proceedBtn = proceedBtn;
  }

  @NonNull
  public static LayoutAppWizardClosePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false means the caller adds the prompt; root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppWizardClosePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes stay unapplied until the prompt is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppWizardClosePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate routes meet here with the close-prompt layout id.
    return ViewDataBinding.<LayoutAppWizardClosePromptBinding>inflateInternal(inflater, R.layout.layout_app_wizard_close_prompt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAppWizardClosePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppWizardClosePromptBinding>inflateInternal(inflater, R.layout.layout_app_wizard_close_prompt, null, false, component);
  }

  public static LayoutAppWizardClosePromptBinding bind(@NonNull View view) {
    // Binds a close prompt inflated earlier instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppWizardClosePromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (LayoutAppWizardClosePromptBinding) bind(component, view, R.layout.layout_app_wizard_close_prompt);
  }
}
