/*
 * Builds the app-picker binding by having mapBindings walk the inflated tree once into a 10-slot
 * array, putting the root LinearLayout in slot 0 and each of the nine id'd views in the slot
 * listed in sViewsWithIds. The private constructor casts slots 1 to 9 to their widget types for
 * the parent and keeps slot 0 privately. The layout has no variables, so the only state is a dirty
 * flag, read and written under the instance lock, that keeps the invalidate, rebind and
 * pending-check cycle working without updating any view.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

/** The layout_app_selection_wizard.xml binding: finds the views by id; the layout has no variables or expressions. */
public class LayoutAppSelectionWizardBindingImpl extends LayoutAppSelectionWizardBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9 must match the casts in the private constructor, e.g. rv_installed_apps maps to
    // 4, so bindings[4] is cast to RecyclerView and becomes rvInstalledApps.
    sViewsWithIds.put(R.id.cb_select_all, 1);
    sViewsWithIds.put(R.id.cross_btn, 2);
    sViewsWithIds.put(R.id.iv_search_clear, 3);
    sViewsWithIds.put(R.id.rv_installed_apps, 4);
    sViewsWithIds.put(R.id.search, 5);
    sViewsWithIds.put(R.id.select_apps_layout, 6);
    sViewsWithIds.put(R.id.tv_no_apps, 7);
    sViewsWithIds.put(R.id.tv_select_all, 8);
    sViewsWithIds.put(R.id.yes_btn, 9);
  }

  @NonNull
  private final LinearLayout mRootView;
  /**
   * -1L, every bit set, marks everything dirty until invalidateAll narrows it to 0x1L.
   */
  private long mDirtyFlags = -1L;

  public LayoutAppSelectionWizardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 = slot 0 for the root plus the nine ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LayoutAppSelectionWizardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (RecyclerView) bindings[4], (AppCompatEditText) bindings[5], (LinearLayout) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatButton) bindings[9]);
    this.mRootView = (LinearLayout) bindings[0];
    // Clears the root's tag once mapBindings has used it.
    this.mRootView.setTag(null);
    // Stores the binding on the root so DataBindingUtil.getBinding(root) can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executePendingBindings for later instead of binding now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until a pass clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so false for any id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to apply to views; the pass only resets the flag.
      mDirtyFlags = 0;
    }
  }
}
