/*
 * Creates the favourite-hint binding over an inflated view. mapBindings fills a three-slot array:
 * the root in slot 0, the animation in slot 1 and the message in slot 2. The constructors cast
 * these entries and pass them up. A single dirty flag tracks pending work; invalidateAll sets it,
 * and executeBindings clears it because it has no expressions to apply.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.airbnb.lottie.LottieAnimationView;

import com.android.launcher3.R;

/** The view_favourite_shortcut_info.xml binding: finds the views by id; the layout has no variables or expressions. */
public class ViewFavouriteShortcutInfoBindingImpl extends ViewFavouriteShortcutInfoBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fav_icon_lottie, 1);
    // Changing a slot number here means changing the matching cast in the private constructor.
    sViewsWithIds.put(R.id.msg_tv, 2);
  }

  @NonNull
  private final FrameLayout mRootView;
  private long mDirtyFlags = -1L;

  public ViewFavouriteShortcutInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 is the array size: the root plus two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewFavouriteShortcutInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (AppCompatTextView) bindings[2]);
    this.mRootView = (FrameLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);
    // Marks the new binding dirty and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
