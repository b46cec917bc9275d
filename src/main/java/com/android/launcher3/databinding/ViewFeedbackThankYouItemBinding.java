/*
 * Declares the binding type for the rating sheet's thank-you layout and exposes its close button
 * as `btnClose`. Every static `inflate` and `bind` overload ends in the layout id
 * `R.layout.view_feedback_thank_you_item`. The help-page mapper turns that id into a
 * `ViewFeedbackThankYouItemBindingImpl`, which supplies the button.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.android.launcher3.R;

/**
 * Binding of view_feedback_thank_you_item.xml, the rating sheet's thank-you step.
 */
public abstract class ViewFeedbackThankYouItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found by id, and never reassigned.
   */
  @NonNull
  public final AppCompatTextView btnClose;

  /**
   * `_localFieldCount` is the number of observed fields; the subclass passes 0 because the layout
   * observes nothing.
   */
  protected ViewFeedbackThankYouItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }

  @NonNull
  public static ViewFeedbackThankYouItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses `DataBindingUtil`'s default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedbackThankYouItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedbackThankYouItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step; the view is added to `root` only
    // when `attachToRoot` is true.
    return ViewDataBinding.<ViewFeedbackThankYouItemBinding>inflateInternal(inflater, R.layout.view_feedback_thank_you_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFeedbackThankYouItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ViewFeedbackThankYouItemBinding>inflateInternal(inflater, R.layout.view_feedback_thank_you_item, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example one found inside another view.
   */
  public static ViewFeedbackThankYouItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedbackThankYouItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns the Impl class for this layout id.
    return (ViewFeedbackThankYouItemBinding) bind(component, view, R.layout.view_feedback_thank_you_item);
  }
}
