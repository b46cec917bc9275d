/*
 * Gives typed access to the title text of one help question row and creates the binding either by
 * inflating R.layout.item_help_support_list or by binding a view inflated earlier. The overloads
 * without a component look up the default one and forward to the deprecated forms, which hand the
 * layout id to the data binding runtime. The class is abstract, so the runtime returns a subclass
 * such as ItemHelpSupportListBindingImpl, which finds tvTitle and passes it to the protected
 * constructor.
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
 * Binding of item_help_support_list.xml, one help question row (also a linked question on the answer page).
 */
public abstract class ItemHelpSupportListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The single view comes in from the subclass's slot 1; the root itself is not stored here.
   */
  protected ItemHelpSupportListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHelpSupportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false leaves adding the row to the caller, with root only providing layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHelpSupportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the row's layout_ attributes wait until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHelpSupportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call, which inflates the layout and returns its binding.
    return ViewDataBinding.<ItemHelpSupportListBinding>inflateInternal(inflater, R.layout.item_help_support_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHelpSupportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHelpSupportListBinding>inflateInternal(inflater, R.layout.item_help_support_list, null, false, component);
  }

  public static ItemHelpSupportListBinding bind(@NonNull View view) {
    // Binds an already inflated row, for instance one being reused, rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHelpSupportListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_help_support_list.
    return (ItemHelpSupportListBinding) bind(component, view, R.layout.item_help_support_list);
  }
}
