/*
 * Gives typed access to the post-selection prompt's button, card container and title, plus static
 * factories. The inflate overloads converge on ViewDataBinding.inflateInternal with
 * R.layout.layout_post_app_selection_prompt. The bind overloads converge on ViewDataBinding.bind
 * with the same id. When no component is given, they pass DataBindingUtil.getDefaultComponent().
 * The library picks the concrete binding for that layout id, and it supplies the three views to
 * the protected constructor in the order button, card, title.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.android.launcher3.R;

/** Binding of layout_post_app_selection_prompt.xml, the prompt after the apps are placed: its card, message and okay. */
public abstract class LayoutPostAppSelectionPromptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton okayBtn;

  @NonNull
  public final LinearLayout promptCardView;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * The three views are stored exactly as given and nothing is looked up here, so each must
   * already be the view found inside _root.
   */
  protected LayoutPostAppSelectionPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton okayBtn, LinearLayout promptCardView, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okayBtn = okayBtn;
    this.promptCardView = promptCardView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static LayoutPostAppSelectionPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPostAppSelectionPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPostAppSelectionPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPostAppSelectionPromptBinding>inflateInternal(inflater, R.layout.layout_post_app_selection_prompt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPostAppSelectionPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root to a view tree.
    return ViewDataBinding.<LayoutPostAppSelectionPromptBinding>inflateInternal(inflater, R.layout.layout_post_app_selection_prompt, null, false, component);
  }

  public static LayoutPostAppSelectionPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPostAppSelectionPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate overloads, so binding an existing view and inflating
    // a new one yield the same binding type.
    return (LayoutPostAppSelectionPromptBinding) bind(component, view, R.layout.layout_post_app_selection_prompt);
  }
}
