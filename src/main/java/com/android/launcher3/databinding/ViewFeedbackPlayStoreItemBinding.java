/*
 * Exposes the rating step's title and leave-a-rating text view, plus static factories. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.view_feedback_play_store_item.
 * The bind overloads end in ViewDataBinding.bind with the same id. Both use
 * DataBindingUtil.getDefaultComponent() when no component is passed. The library selects the
 * concrete binding by layout id, and it supplies both text views to the protected constructor.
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
 * Binding of view_feedback_play_store_item.xml, the rating sheet's step that asks for a store rating.
 */
public abstract class ViewFeedbackPlayStoreItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvLeavePlaystoreRating;

  /**
   * Both parameters have the same type, so swapping them still compiles; the caller must keep the
   * order title, then tvLeavePlaystoreRating.
   */
  protected ViewFeedbackPlayStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView title, AppCompatTextView tvLeavePlaystoreRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvLeavePlaystoreRating = tvLeavePlaystoreRating;
  }

  @NonNull
  public static ViewFeedbackPlayStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedbackPlayStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedbackPlayStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With a null root, its layout_ attributes
    // go unused.
    return ViewDataBinding.<ViewFeedbackPlayStoreItemBinding>inflateInternal(inflater, R.layout.view_feedback_play_store_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFeedbackPlayStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached and with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ViewFeedbackPlayStoreItemBinding>inflateInternal(inflater, R.layout.view_feedback_play_store_item, null, false, component);
  }

  public static ViewFeedbackPlayStoreItemBinding bind(@NonNull View view) {
    // Uses the same layout id as inflate, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedbackPlayStoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFeedbackPlayStoreItemBinding) bind(component, view, R.layout.view_feedback_play_store_item);
  }
}
