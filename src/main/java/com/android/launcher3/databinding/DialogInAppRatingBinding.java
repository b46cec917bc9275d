/*
 * Gives callers typed access to the rating dialog's views through twenty public final fields,
 * covering the star row, the feedback input, the action buttons and the thank-you panel. Callers
 * can therefore reach these views without searching the tree by id. Instances come from the static
 * inflate and bind factories, which ask the data binding library for the concrete subclass that
 * fills the fields. The shorter overloads supply the default component and forward to the longer
 * ones.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInAppRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etFeedback;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references together. This
   * lets the feedback section be shown or hidden through this one field.
   */
  @NonNull
  public final Group feedbackGroup;

  @NonNull
  public final FrameLayout ivFlavorIcon;

  /**
   * The fields are declared in alphabetical order, so the five star fields appear as Five, Four,
   * One, Three, Two rather than by position in the row.
   */
  @NonNull
  public final AppCompatImageView ivStarFive;

  @NonNull
  public final AppCompatImageView ivStarFour;

  @NonNull
  public final AppCompatImageView ivStarOne;

  @NonNull
  public final AppCompatImageView ivStarThree;

  @NonNull
  public final AppCompatImageView ivStarTwo;

  @NonNull
  public final AppCompatImageView ivThankYou;

  @NonNull
  public final TextView notNowBtn;

  @NonNull
  public final AppCompatTextView okayBtn;

  @NonNull
  public final LinearLayout starRatingBar;

  @NonNull
  public final ConstraintLayout starRatingLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final ConstraintLayout thankYouLayout;

  @NonNull
  public final AppCompatTextView tvPrivateReview;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTextLimit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleThanks;

  /**
   * The argument order mirrors the field order above, and the subclass passes views in this same
   * order. Many arguments share a type, so swapping two of them would still compile but would
   * assign the wrong views to the fields.
   */
  public DialogInAppRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etFeedback, Group feedbackGroup, FrameLayout ivFlavorIcon,
      AppCompatImageView ivStarFive, AppCompatImageView ivStarFour, AppCompatImageView ivStarOne,
      AppCompatImageView ivStarThree, AppCompatImageView ivStarTwo, AppCompatImageView ivThankYou,
      TextView notNowBtn, AppCompatTextView okayBtn, LinearLayout starRatingBar,
      ConstraintLayout starRatingLayout, TextView submitBtn, ConstraintLayout thankYouLayout,
      AppCompatTextView tvPrivateReview, TextView tvSubtitle, AppCompatTextView tvTextLimit,
      AppCompatTextView tvTitle, AppCompatTextView tvTitleThanks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedback = etFeedback;
    this.feedbackGroup = feedbackGroup;
    this.ivFlavorIcon = ivFlavorIcon;
    this.ivStarFive = ivStarFive;
    this.ivStarFour = ivStarFour;
    this.ivStarOne = ivStarOne;
    this.ivStarThree = ivStarThree;
    this.ivStarTwo = ivStarTwo;
    this.ivThankYou = ivThankYou;
    this.notNowBtn = notNowBtn;
    this.okayBtn = okayBtn;
    this.starRatingBar = starRatingBar;
    this.starRatingLayout = starRatingLayout;
    this.submitBtn = submitBtn;
    this.thankYouLayout = thankYouLayout;
    this.tvPrivateReview = tvPrivateReview;
    this.tvSubtitle = tvSubtitle;
    this.tvTextLimit = tvTextLimit;
    this.tvTitle = tvTitle;
    this.tvTitleThanks = tvTitleThanks;
  }

  @NonNull
  public static DialogInAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the library's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same integer constant appears in both inflate forms and in bind. Keep it identical in
    // all three places so they yield the same binding type.
    return ViewDataBinding.<DialogInAppRatingBinding>inflateInternal(inflater, 2131624107, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogInAppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree for the caller to add to a
    // container.
    return ViewDataBinding.<DialogInAppRatingBinding>inflateInternal(inflater, 2131624107, null, false, component);
  }

  public static DialogInAppRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInAppRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that was inflated elsewhere. The cast relies on the library returning the
    // subclass registered for this constant.
    return (DialogInAppRatingBinding)bind(component, view, 2131624107);
  }
}
