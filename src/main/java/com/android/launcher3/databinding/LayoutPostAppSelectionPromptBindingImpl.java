/*
 * Creates the prompt binding over an inflated view. mapBindings fills a four-slot array: the root
 * goes in slot 0 and the three id-mapped views in slots 1 to 3. The constructors cast those
 * entries and pass them up in button, card, title order. A single dirty flag tracks pending work:
 * invalidateAll sets it and requests a rebind. executeBindings only clears the flag, because the
 * layout binds no variables.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.android.launcher3.R;

/** The layout_post_app_selection_prompt.xml binding: finds the views by id; the layout has no variables or expressions. */
public class LayoutPostAppSelectionPromptBindingImpl extends LayoutPostAppSelectionPromptBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.okay_btn, 1);
    sViewsWithIds.put(R.id.prompt_card_view, 2);
    // These slot numbers decide which cast each array entry receives in the private constructor,
    // so changing one means changing both.
    sViewsWithIds.put(R.id.title_tv, 3);
  }

  @NonNull
  private final FrameLayout mRootView;
  private long mDirtyFlags = -1L;

  public LayoutPostAppSelectionPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutPostAppSelectionPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (LinearLayout) bindings[2], (AppCompatTextView) bindings[3]);
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    this.mRootView = (FrameLayout) bindings[0];
    this.mRootView.setTag(null);
    // Stores this binding on the root view so the library can return it for that view later.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
