/*
 * Builds the initial-prompt binding by letting mapBindings walk the inflated tree into a 4-slot
 * array, the root FrameLayout in slot 0 and the add, not-now and card views in slots 1 to 3, then
 * casting those slots for the parent constructor. The root is kept privately. The layout has no
 * variables, so the binding keeps a single lock-guarded dirty flag that lets the invalidate,
 * rebind and pending-check cycle run without changing any view.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;

import com.android.launcher3.R;

/** The layout_app_selection_initial_prompt.xml binding: finds the views by id; the layout has no variables or expressions. */
public class LayoutAppSelectionInitialPromptBindingImpl extends LayoutAppSelectionInitialPromptBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots must match the casts below, e.g. prompt_card maps to 3, so bindings[3] becomes
    // promptCard as a LinearLayout.
    sViewsWithIds.put(R.id.add_now_btn, 1);
    sViewsWithIds.put(R.id.not_now_btn, 2);
    sViewsWithIds.put(R.id.prompt_card, 3);
  }

  @NonNull
  private final FrameLayout mRootView;
  /**
   * -1L, all bits set, is fully dirty until the constructor's invalidateAll sets 0x1L.
   */
  private long mDirtyFlags = -1L;

  public LayoutAppSelectionInitialPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 = the root slot plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutAppSelectionInitialPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (LinearLayout) bindings[3]);
    this.mRootView = (FrameLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it.
    this.mRootView.setTag(null);
    // Makes the binding retrievable from the root with DataBindingUtil.getBinding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Written under the instance lock, as hasPendingBindings and executeBindings read and clear
      // it under the same lock.
      mDirtyFlags = 0x1L;
    }
    // Queues a pending pass instead of running it now.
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
    // No variables exist in the layout, so every id gets false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields (count 0 in the constructor), so nothing ever triggers a rebind this way.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The pass applies nothing to views and only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
