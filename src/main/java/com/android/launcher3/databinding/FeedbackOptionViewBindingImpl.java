/*
 * Builds the feedback-part binding from an inflated tree: mapBindings fills a 6-slot array with
 * the root in slot 0 and the five id'd views in slots 1 to 5, and the private constructor casts
 * each slot and passes all six to the parent. Unlike the sibling prompt bindings it keeps no
 * separate root field, because the parent already exposes the root as mainContent. With nothing to
 * bind, a single lock-guarded dirty flag carries the invalidate, rebind and pending-check cycle.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

/** The feedback_option_view.xml binding: finds the views by id; the layout has no variables or expressions. */
public class FeedbackOptionViewBindingImpl extends FeedbackOptionViewBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the casts in the private constructor, e.g. tv_submit maps to 5,
    // so bindings[5] becomes tvSubmit as an AppCompatTextView.
    sViewsWithIds.put(R.id.feedback_options_view, 1);
    sViewsWithIds.put(R.id.feedback_list, 2);
    sViewsWithIds.put(R.id.tv_state_concern, 3);
    sViewsWithIds.put(R.id.et_feedback, 4);
    sViewsWithIds.put(R.id.tv_submit, 5);
  }

  /**
   * Starts at -1L, every bit set, meaning fully dirty; invalidateAll in the constructor then sets
   * 0x1L.
   */
  private long mDirtyFlags = -1L;

  public FeedbackOptionViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 = slot 0 for the root plus the five views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FeedbackOptionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (LinearLayout) bindings[1], (RecyclerView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatEditText) bindings[4], (AppCompatTextView) bindings[5]);
    // mainContent is the root here, so this clears the root's tag once mapBindings has read it.
    this.mainContent.setTag(null);
    // Registers the binding on the root so DataBindingUtil.getBinding(root) finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is touched only under the instance lock, matching hasPendingBindings and
    // executeBindings.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Defers the actual pass to a scheduled executePendingBindings.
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
    // The layout has no variables, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so no change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // A pass has nothing to apply to views; it only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
