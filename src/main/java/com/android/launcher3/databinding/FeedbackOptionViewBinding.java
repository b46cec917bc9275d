/*
 * Gives typed access to the six views of the rating sheet's feedback part, including the layout's
 * own root as mainContent, and creates that binding by inflating R.layout.feedback_option_view or
 * by binding an existing view. The overloads without a component fetch the default one and forward
 * to the deprecated forms, which call the data binding runtime. Since the class is abstract, the
 * runtime returns a subclass such as FeedbackOptionViewBindingImpl, which passes the found views
 * into the protected constructor in a fixed order.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

/**
 * Binding of feedback_option_view.xml, the rating sheet's feedback part: the choice list, and the free-text field with its submit button.
 */
public abstract class FeedbackOptionViewBinding extends ViewDataBinding {
  /**
   * The layout's root view itself (slot 0 in FeedbackOptionViewBindingImpl), not a child of it.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final LinearLayout feedbackOptionsView;

  @NonNull
  public final RecyclerView feedbackList;

  @NonNull
  public final AppCompatTextView tvStateConcern;

  @NonNull
  public final AppCompatEditText etFeedback;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Arguments follow the subclass's slot order 0 to 5: root, options container, list, concern
   * text, edit field, submit; two LinearLayouts and two text views share types, so a swap compiles
   * but wires the wrong view.
   */
  protected FeedbackOptionViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainContent, LinearLayout feedbackOptionsView, RecyclerView feedbackList, AppCompatTextView tvStateConcern, AppCompatEditText etFeedback, AppCompatTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    this.feedbackOptionsView = feedbackOptionsView;
    this.feedbackList = feedbackList;
    this.tvStateConcern = tvStateConcern;
    this.etFeedback = etFeedback;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FeedbackOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component; with attachToRoot false the caller must add the returned root
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unapplied until the view is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths converge here, handing the layout id to the runtime.
    return ViewDataBinding.<FeedbackOptionViewBinding>inflateInternal(inflater, R.layout.feedback_option_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FeedbackOptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedbackOptionViewBinding>inflateInternal(inflater, R.layout.feedback_option_view, null, false, component);
  }

  public static FeedbackOptionViewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from feedback_option_view instead of creating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackOptionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding by layout id; the cast assumes the view came from this layout.
    return (FeedbackOptionViewBinding) bind(component, view, R.layout.feedback_option_view);
  }
}
