/*
 * Exposes the feedback choice's title view, plus static factories. Inflating goes through
 * ViewDataBinding.inflateInternal with R.layout.view_available_feedback. Binding an existing view
 * goes through ViewDataBinding.bind with the same id. Overloads that lack a component use
 * DataBindingUtil.getDefaultComponent(). The concrete binding comes from the library's lookup by
 * layout id, and it passes the title view to the protected constructor.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.launcher3.R;

/**
 * Binding of view_available_feedback.xml, one feedback choice of the rating sheet.
 */
public abstract class ViewAvailableFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores the title exactly as passed; it must be the view found inside _root.
   */
  protected ViewAvailableFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ViewAvailableFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAvailableFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAvailableFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With root null, its layout_
    // attributes get no params.
    return ViewDataBinding.<ViewAvailableFeedbackBinding>inflateInternal(inflater, R.layout.view_available_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewAvailableFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAvailableFeedbackBinding>inflateInternal(inflater, R.layout.view_available_feedback, null, false, component);
  }

  public static ViewAvailableFeedbackBinding bind(@NonNull View view) {
    // Uses the default component, then the same layout id as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAvailableFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAvailableFeedbackBinding) bind(component, view, R.layout.view_available_feedback);
  }
}
