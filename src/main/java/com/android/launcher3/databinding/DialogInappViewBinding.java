/*
 * Gives typed access to a dialog made of one ConstraintLayout field and four included item
 * bindings, all held as public final fields. Static inflate and bind factories hand creation to
 * the data binding library, using either the default component or one the caller supplies. The
 * concrete subclass the library returns fills the fields.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInappViewBinding extends ViewDataBinding {
  @NonNull
  public final ViewInappFeedbackItemBinding feedbackLayout;

  @NonNull
  public final ViewFeedbackPlayStoreItemBinding feedbackPlayStoreLayout;

  @NonNull
  public final ViewRatingItemBinding ratingLayout;

  /**
   * sheet is a direct view reference, while the other four fields are nested bindings that hold
   * their own views.
   */
  @NonNull
  public final ConstraintLayout sheet;

  @NonNull
  public final ViewFeedbackThankYouItemBinding thankyouLayout;

  /**
   * The subclass supplies the views and nested bindings already cast, in the order of these
   * parameters.
   */
  public DialogInappViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewInappFeedbackItemBinding feedbackLayout,
      ViewFeedbackPlayStoreItemBinding feedbackPlayStoreLayout, ViewRatingItemBinding ratingLayout,
      ConstraintLayout sheet, ViewFeedbackThankYouItemBinding thankyouLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackLayout = feedbackLayout;
    this.feedbackPlayStoreLayout = feedbackPlayStoreLayout;
    this.ratingLayout = ratingLayout;
    this.sheet = sheet;
    this.thankyouLayout = thankyouLayout;
  }

  @NonNull
  public static DialogInappViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the library's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInappViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInappViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same integer constant is shared with the other inflate form and with bind, and must
    // match in all three.
    return ViewDataBinding.<DialogInappViewBinding>inflateInternal(inflater, 2131624108, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogInappViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInappViewBinding>inflateInternal(inflater, 2131624108, null, false, component);
  }

  public static DialogInappViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInappViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that was inflated elsewhere. The cast depends on the library returning the
    // subclass registered for this constant.
    return (DialogInappViewBinding)bind(component, view, 2131624108);
  }
}
