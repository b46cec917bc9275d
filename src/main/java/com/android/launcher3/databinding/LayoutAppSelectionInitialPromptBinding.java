/*
 * Gives typed access to the wizard's first prompt, its two buttons and the card holding them, and
 * creates that binding by inflating R.layout.layout_app_selection_initial_prompt or by binding an
 * existing view. Overloads without a component fetch the default one and forward to the deprecated
 * forms, which call the data binding runtime. The class is abstract, so the object returned is a
 * subclass such as LayoutAppSelectionInitialPromptBindingImpl, which locates the views and passes
 * them to the protected constructor in the order add now, not now, card.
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

import com.android.launcher3.R;

/** Binding of layout_app_selection_initial_prompt.xml, the wizard's first prompt: its card with add now and not now. */
public abstract class LayoutAppSelectionInitialPromptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addNowBtn;

  @NonNull
  public final AppCompatButton notNowBtn;

  @NonNull
  public final LinearLayout promptCard;

  /**
   * Argument order follows the subclass's slots 1, 2, 3; the two buttons share a type, so swapping
   * them compiles but attaches handlers to the wrong button.
   */
  protected LayoutAppSelectionInitialPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton addNowBtn, AppCompatButton notNowBtn, LinearLayout promptCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNowBtn = addNowBtn;
    this.notNowBtn = notNowBtn;
    this.promptCard = promptCard;
  }

  @NonNull
  public static LayoutAppSelectionInitialPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the caller adds the prompt itself; root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppSelectionInitialPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes stay unapplied until the prompt is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppSelectionInitialPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate routes end here with this layout id.
    return ViewDataBinding.<LayoutAppSelectionInitialPromptBinding>inflateInternal(inflater, R.layout.layout_app_selection_initial_prompt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAppSelectionInitialPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppSelectionInitialPromptBinding>inflateInternal(inflater, R.layout.layout_app_selection_initial_prompt, null, false, component);
  }

  public static LayoutAppSelectionInitialPromptBinding bind(@NonNull View view) {
    // Binds a prompt view inflated earlier instead of making a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppSelectionInitialPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (LayoutAppSelectionInitialPromptBinding) bind(component, view, R.layout.layout_app_selection_initial_prompt);
  }
}
