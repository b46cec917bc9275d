/*
 * Exposes the hint's Lottie animation view and message text, plus static factories. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.view_favourite_shortcut_info. The
 * bind overloads reach ViewDataBinding.bind with the same id. When no component is given, they
 * substitute DataBindingUtil.getDefaultComponent(). The library chooses the concrete binding by
 * layout id, and it passes the two views to the protected constructor, animation first.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import com.airbnb.lottie.LottieAnimationView;

import com.android.launcher3.R;

/** Binding of view_favourite_shortcut_info.xml, the favourite-shortcut hint: its label and pointer animation. */
public abstract class ViewFavouriteShortcutInfoBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView favIconLottie;

  @NonNull
  public final AppCompatTextView msgTv;

  /**
   * Stores the two views as given, in parameter order favIconLottie then msgTv; no lookup happens
   * here.
   */
  protected ViewFavouriteShortcutInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView favIconLottie, AppCompatTextView msgTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favIconLottie = favIconLottie;
    this.msgTv = msgTv;
  }

  @NonNull
  public static ViewFavouriteShortcutInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFavouriteShortcutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFavouriteShortcutInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view joins root. Without a root, its layout_ attributes
    // produce no params.
    return ViewDataBinding.<ViewFavouriteShortcutInfoBinding>inflateInternal(inflater, R.layout.view_favourite_shortcut_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFavouriteShortcutInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the binding's root to a view tree.
    return ViewDataBinding.<ViewFavouriteShortcutInfoBinding>inflateInternal(inflater, R.layout.view_favourite_shortcut_info, null, false, component);
  }

  public static ViewFavouriteShortcutInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFavouriteShortcutInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFavouriteShortcutInfoBinding) bind(component, view, R.layout.view_favourite_shortcut_info);
  }
}
