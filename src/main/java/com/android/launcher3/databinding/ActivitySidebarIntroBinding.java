/*
 * Abstract binding for the sidebar intro layout: it holds typed references to ten of its views and
 * offers static factories that inflate or bind that layout. Each overload without a component
 * fills in DataBindingUtil's default component. It then forwards to a deprecated overload, which
 * calls inflateInternal or the base bind with the activity_sidebar_intro layout id. The concrete
 * subclass supplies the views by casting mapped slots into this constructor, so the order of the
 * parameters is a contract between the two classes.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivitySidebarIntroBinding extends ViewDataBinding {
  /**
   * Holds slot 0, the root of the layout, as the subclass casts it.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatImageView leftArrow;

  @NonNull
  public final LottieAnimationView notchLootie;

  @NonNull
  public final RelativeLayout rlNotch;

  @NonNull
  public final LinearLayout rlNotchIntroLayout;

  @NonNull
  public final AppCompatTextView rlNotchSubTitle;

  @NonNull
  public final AppCompatTextView rlNotchTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout tvContent;

  /**
   * Each field is final and set only here. _localFieldCount goes to the base class and is the
   * number of observables tracked; the subclass passes 0.
   */
  public ActivitySidebarIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, ImageView ivIcon, AppCompatImageView leftArrow,
      LottieAnimationView notchLootie, RelativeLayout rlNotch, LinearLayout rlNotchIntroLayout,
      AppCompatTextView rlNotchSubTitle, AppCompatTextView rlNotchTitle, TextView title,
      ConstraintLayout tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivIcon = ivIcon;
    this.leftArrow = leftArrow;
    this.notchLootie = notchLootie;
    this.rlNotch = rlNotch;
    this.rlNotchIntroLayout = rlNotchIntroLayout;
    this.rlNotchSubTitle = rlNotchSubTitle;
    this.rlNotchTitle = rlNotchTitle;
    this.title = title;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivitySidebarIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySidebarIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it. With true, it is added.
    return ViewDataBinding.<ActivitySidebarIntroBinding>inflateInternal(inflater, ch.android.launcher.R.layout.activity_sidebar_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySidebarIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters have no parent to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySidebarIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is a detached view tree.
    return ViewDataBinding.<ActivitySidebarIntroBinding>inflateInternal(inflater, ch.android.launcher.R.layout.activity_sidebar_intro, null, false, component);
  }

  public static ActivitySidebarIntroBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_sidebar_intro instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySidebarIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type in the base bind call.
    return (ActivitySidebarIntroBinding)bind(component, view, ch.android.launcher.R.layout.activity_sidebar_intro);
  }
}
