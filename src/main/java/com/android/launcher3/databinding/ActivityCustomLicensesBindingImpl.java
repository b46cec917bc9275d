/*
 * Connects the custom licenses screen's inflated views to its binding; no data is involved. The
 * constructor has mapBindings collect the root and eight id'd views into a nine-slot array, passes
 * them to the superclass view fields, and schedules one rebind. The layout declares no variables,
 * so the only state is a dirty flag: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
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

/** The activity_custom_licenses.xml binding: finds the views by id; the layout has no variables or expressions. */
public class ActivityCustomLicensesBindingImpl extends ActivityCustomLicensesBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array. For example, btn_back maps to 1, so
    // bindings[1] becomes the ImageView passed first to the superclass. Slot 0 holds the root,
    // which is why the array size below is 9 for eight ids.
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.tv_apache_link, 2);
    sViewsWithIds.put(R.id.tv_app_name, 3);
    sViewsWithIds.put(R.id.tv_app_version, 4);
    sViewsWithIds.put(R.id.tv_header_licenses, 5);
    sViewsWithIds.put(R.id.tv_licenses, 6);
    sViewsWithIds.put(R.id.tv_licenses_description, 7);
    sViewsWithIds.put(R.id.tv_licenses_description_apache, 8);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityCustomLicensesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityCustomLicensesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Runs after the root's plain tag is cleared. It records this binding on the root, so later
    // binding lookups on that view return this instance.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction even though there is nothing to set.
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
    // The layout has no variables, so every variable id is reported as not handled.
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
