/*
 * Abstract binding for the standalone app layout: it exposes one LinearLayout and static factories
 * to inflate or bind the activity_standalone_app layout. The non-deprecated overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which call the base
 * class's inflateInternal or bind. The subclass passes the mapped root view into the constructor.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStandaloneAppBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appContainer;

  /**
   * Takes the single view as a constructor argument and stores it as a final field; the subclass
   * passes slot 0, the layout root.
   */
  public ActivityStandaloneAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appContainer = appContainer;
  }

  @NonNull
  public static ActivityStandaloneAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStandaloneAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only provides layout parameters unless attachToRoot is true, in which case the new view
    // is also added to it.
    return ViewDataBinding.<ActivityStandaloneAppBinding>inflateInternal(inflater, ch.android.launcher.R.layout.activity_standalone_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStandaloneAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStandaloneAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root view.
    return ViewDataBinding.<ActivityStandaloneAppBinding>inflateInternal(inflater, ch.android.launcher.R.layout.activity_standalone_app, null, false, component);
  }

  public static ActivityStandaloneAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStandaloneAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from this layout; the cast assumes the layout id maps to this binding
    // type.
    return (ActivityStandaloneAppBinding)bind(component, view, ch.android.launcher.R.layout.activity_standalone_app);
  }
}
