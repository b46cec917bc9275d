/*
 * Abstract binding for the wallpaper layout: it exposes an animating RelativeLayout, a ProgressBar
 * and an ImageView, plus static factories to inflate or bind activity_wallpaper. The overloads
 * without a component use DataBindingUtil's default component. They forward to deprecated
 * overloads that call the base class's inflateInternal or bind with the layout id. The subclass
 * supplies the three views in constructor order.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout animatingView;

  @NonNull
  public final ProgressBar wallpaperWidgetPb;

  @NonNull
  public final ImageView widgetWallpaper;

  /**
   * Stores the three views as final fields in parameter order, which the subclass must follow when
   * casting its slots.
   */
  public ActivityWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout animatingView, ProgressBar wallpaperWidgetPb, ImageView widgetWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatingView = animatingView;
    this.wallpaperWidgetPb = wallpaperWidgetPb;
    this.widgetWallpaper = widgetWallpaper;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return ViewDataBinding.<ActivityWallpaperBinding>inflateInternal(inflater, ch.android.launcher.R.layout.activity_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned tree is detached.
    return ViewDataBinding.<ActivityWallpaperBinding>inflateInternal(inflater, ch.android.launcher.R.layout.activity_wallpaper, null, false, component);
  }

  public static ActivityWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_wallpaper; the cast relies on that layout id.
    return (ActivityWallpaperBinding)bind(component, view, ch.android.launcher.R.layout.activity_wallpaper);
  }
}
