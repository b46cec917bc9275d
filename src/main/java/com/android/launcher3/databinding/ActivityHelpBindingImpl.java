/*
 * Builds the help screen's binding from an inflated view. mapBindings gathers the root and three
 * id'd views into a four-slot array; the private constructor passes slots 1 to 3 to the superclass
 * and keeps slot 0 as the root. No variables are declared, so a single dirty bit, set by
 * invalidateAll and cleared by executeBindings, is the only state.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

/** The activity_help.xml binding: finds the views by id; the layout has no variables or expressions. */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_btn_iv, 1);
    sViewsWithIds.put(R.id.btn_contact_us, 2);
    // Slot numbers index the bindings array. For example, rv_help_support_list maps to 3 and is
    // cast to RecyclerView as the third view passed to the superclass.
    sViewsWithIds.put(R.id.rv_help_support_list, 3);
  }

  @NonNull
  private final LinearLayout mRootView;
  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (RecyclerView) bindings[3]);
    this.mRootView = (LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag stores this binding on the root.
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are observed (0 is passed to super), so no change notice ever triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to write to the views; clearing the flag alone ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
