/*
 * Binds the rating dialog, which has no variables and no observed fields. It maps twenty-one views
 * by id, passes twenty of them to the base constructor and keeps the root for itself. Its dirty
 * mask only ever holds the invalidate bit 0x1. executeBindings clears that bit without touching
 * any view, so a binding pass just marks the dialog clean.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DialogInAppRatingBindingImpl extends DialogInAppRatingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    // There are no included layouts, so sIncludes stays null.
    sIncludes = null;
    // Each id maps to a slot in the bindings array, with slots 1 to 20 each used once and slot 0
    // left for the root. For example, the id mapped to 11 becomes etFeedback, because the
    // constructor casts bindings[11] for that argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131428505, 1);
    sViewsWithIds.put(2131427997, 2);
    sViewsWithIds.put(2131428766, 3);
    sViewsWithIds.put(2131428756, 4);
    sViewsWithIds.put(2131428504, 5);
    sViewsWithIds.put(2131428023, 6);
    sViewsWithIds.put(2131428025, 7);
    sViewsWithIds.put(2131428024, 8);
    sViewsWithIds.put(2131428022, 9);
    sViewsWithIds.put(2131428021, 10);
    sViewsWithIds.put(2131427818, 11);
    sViewsWithIds.put(2131428749, 12);
    sViewsWithIds.put(2131428764, 13);
    sViewsWithIds.put(2131427833, 14);
    sViewsWithIds.put(2131428196, 15);
    sViewsWithIds.put(2131428525, 16);
    sViewsWithIds.put(2131428595, 17);
    sViewsWithIds.put(2131428767, 18);
    sViewsWithIds.put(2131428026, 19);
    sViewsWithIds.put(2131428216, 20);
  }
  public DialogInAppRatingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 is the root plus the twenty entries of sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private DialogInAppRatingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing observable is registered, which matches onFieldChange
    // returning false. The arguments follow the base constructor's order, not slot order.
    super(bindingComponent, root, 0
        , (AppCompatEditText) bindings[11]
        , (Group) bindings[14]
        , (FrameLayout) bindings[2]
        , (AppCompatImageView) bindings[10]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[19]
        , (TextView) bindings[15]
        , (AppCompatTextView) bindings[20]
        , (LinearLayout) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[16]
        , (ConstraintLayout) bindings[17]
        , (AppCompatTextView) bindings[12]
        , (TextView) bindings[4]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[18]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared so that setRootTag can attach this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so clearing the mask alone makes hasPendingBindings return false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
