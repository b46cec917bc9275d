/*
 * Creates the progress binding over an inflated view. mapBindings gathers the root and the text
 * view into an array, and the super constructor receives the text view. One dirty flag records
 * whether a rebind is pending. The constructor ends by calling invalidateAll, and executeBindings
 * has no expressions to apply, so it only clears the flag.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.launcher3.R;

/** The layout_app_wizard_progress.xml binding: finds the views by id; the layout has no variables or expressions. */
public class LayoutAppWizardProgressBindingImpl extends LayoutAppWizardProgressBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps progress_text to slot 1 of the bindings array; slot 0 holds the root.
    sViewsWithIds.put(R.id.progress_text, 1);
  }

  @NonNull
  private final LinearLayout mRootView;
  /**
   * Starts at -1; invalidateAll sets it to 1 and executeBindings to 0, after which
   * hasPendingBindings returns false.
   */
  private long mDirtyFlags = -1L;

  public LayoutAppWizardProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutAppWizardProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings through the library instead of running it immediately.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
