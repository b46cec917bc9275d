/*
 * The constructor collects eleven views into an array through mapBindings and hands them on in the
 * parent's field order. After that, the dirty flag only tracks whether the single pending rebind
 * has run.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.R;

/** The activity_custom_about.xml binding: finds the views by id; the layout has no variables or expressions. */
public class ActivityCustomAboutBindingImpl extends ActivityCustomAboutBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
    // LinearLayout, so the ten ids take slots 1 to 10 and mapBindings needs 11 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.tv_about_us, 2);
    sViewsWithIds.put(R.id.tv_about_us_description, 3);
    sViewsWithIds.put(R.id.tv_app_name, 4);
    sViewsWithIds.put(R.id.tv_app_version, 5);
    sViewsWithIds.put(R.id.tv_ccpa, 6);
    sViewsWithIds.put(R.id.tv_header_about_us, 7);
    sViewsWithIds.put(R.id.tv_privacy_policy, 8);
    sViewsWithIds.put(R.id.tv_terms_of_services, 9);
    sViewsWithIds.put(R.id.tv_uninstall_instructions, 10);
  }

  /**
   * All bits are set at creation, so the binding reads as pending until invalidateAll narrows the
   * flag to one bit and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityCustomAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityCustomAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: bindings[1] is the back button, while bindings[0],
    // the root, fills the second parameter, clParentAbout.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
    ((LinearLayout) bindings[0]).setTag(null);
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
    // Returns false for every id, because this layout declares no variables.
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
