/*
 * Holds a dialog built from four included sub-bindings, each exposed as a public final field, and
 * provides static factories that either inflate a new view tree or attach to one that already
 * exists. Every inflate and bind path ends in the data binding library, which creates the concrete
 * subclass and fills these fields. The shorter overloads only add the default component and then
 * forward.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAppSelectionWizardBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppWizardClosePromptBinding closePromptLayout;

  @NonNull
  public final LayoutAppSelectionInitialPromptBinding initialPromptLayout;

  @NonNull
  public final LayoutPostAppSelectionPromptBinding postSelectionPromptLayout;

  @NonNull
  public final LayoutAppSelectionWizardBinding selectionWizardLayout;

  /**
   * The generated subclass calls this after mapping the inflated views, so each argument arrives
   * already cast. _localFieldCount tells the base class how many observable slots to keep for
   * change tracking.
   */
  public DialogAppSelectionWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppWizardClosePromptBinding closePromptLayout,
      LayoutAppSelectionInitialPromptBinding initialPromptLayout,
      LayoutPostAppSelectionPromptBinding postSelectionPromptLayout,
      LayoutAppSelectionWizardBinding selectionWizardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePromptLayout = closePromptLayout;
    this.initialPromptLayout = initialPromptLayout;
    this.postSelectionPromptLayout = postSelectionPromptLayout;
    this.selectionWizardLayout = selectionWizardLayout;
  }

  @NonNull
  public static DialogAppSelectionWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the library's default component, so the default and explicit-component paths
    // share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppSelectionWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppSelectionWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate variants and bind pass the same integer constant to the library. It must stay
    // identical in all three places for them to produce the same binding type.
    return ViewDataBinding.<DialogAppSelectionWizardBinding>inflateInternal(inflater, 2131624103, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppSelectionWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a tree that is not attached to any
    // container.
    return ViewDataBinding.<DialogAppSelectionWizardBinding>inflateInternal(inflater, 2131624103, null, false, component);
  }

  public static DialogAppSelectionWizardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppSelectionWizardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was inflated elsewhere. The cast depends on the library returning the
    // subclass registered for the shared constant.
    return (DialogAppSelectionWizardBinding)bind(component, view, 2131624103);
  }
}
