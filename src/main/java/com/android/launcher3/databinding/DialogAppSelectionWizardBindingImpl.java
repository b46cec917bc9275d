/*
 * Maps the inflated dialog into five slots: a root FrameLayout plus four included layouts. It
 * hands the four includes to the base constructor and forwards every invalidate, pending-check,
 * lifecycle and execute call to them. A long bit-mask records what needs rebinding: the bits 0x1
 * to 0x8 mark whole-binding changes reported by a child through onFieldChange, and 0x10 is set by
 * invalidateAll. executeBindings clears the mask before running the children. After that, only
 * children that still report pending work keep this binding dirty.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class DialogAppSelectionWizardBindingImpl extends DialogAppSelectionWizardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set, so the binding reads as dirty even before the constructor's
   * invalidateAll narrows the mask to 0x10.
   */
  private long mDirtyFlags = -1L;

  static {
    // Five slots: index 0 is the root, and indices 1 to 4 take the four included layouts listed
    // below, in that order.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
    new String[] {"layout_app_selection_initial_prompt", "layout_app_selection_wizard", "layout_post_app_selection_prompt", "layout_app_wizard_close_prompt"},
    new int[] {1, 2, 3, 4},
    new int[] {2131624195, 2131624196, 2131624207, 2131624197});
    // No views are looked up by id apart from the includes, so this table stays null.
    sViewsWithIds = null;
  }
  public DialogAppSelectionWizardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree once and fills a five-element array, guided by sIncludes, before
    // the private constructor distributes the entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogAppSelectionWizardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 registers one local observable slot per included binding. Each cast index must match
    // the include indexes above; for example, bindings[4] is the close prompt because it was
    // listed fourth with index 4.
    super(bindingComponent, root, 4
        , (LayoutAppWizardClosePromptBinding) bindings[4]
        , (LayoutAppSelectionInitialPromptBinding) bindings[1]
        , (LayoutPostAppSelectionPromptBinding) bindings[3]
        , (LayoutAppSelectionWizardBinding) bindings[2]
        );
    // Registering each child as contained lets its changes reach this binding's onFieldChange.
    setContainedBinding(this.closePromptLayout);
    setContainedBinding(this.initialPromptLayout);
    this.rootLayout = (FrameLayout) bindings[0];
    // The root's tag is cleared so that setRootTag can attach this binding to the root view.
    this.rootLayout.setTag(null);
    setContainedBinding(this.postSelectionPromptLayout);
    setContainedBinding(this.selectionWizardLayout);
    setRootTag(root);
    // This first invalidation schedules the initial rebind of this binding and of all four
    // children.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    initialPromptLayout.invalidateAll();
    selectionWizardLayout.invalidateAll();
    postSelectionPromptLayout.invalidateAll();
    closePromptLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The local mask is checked first under the lock. Only if it is clean are the children
        // asked, and the first dirty child ends the check.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (initialPromptLayout.hasPendingBindings()) {
      return true;
    }
    if (selectionWizardLayout.hasPendingBindings()) {
      return true;
    }
    if (postSelectionPromptLayout.hasPendingBindings()) {
      return true;
    }
    if (closePromptLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    initialPromptLayout.setLifecycleOwner(lifecycleOwner);
    selectionWizardLayout.setLifecycleOwner(lifecycleOwner);
    postSelectionPromptLayout.setLifecycleOwner(lifecycleOwner);
    closePromptLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow registration order, which differs from the array indices: 0 is the
    // close prompt, 1 the wizard, 2 the post-selection prompt and 3 the initial prompt. Any other
    // id is reported as unhandled.
    switch (localFieldId) {
      case 0 :
        return onChangeClosePromptLayout((LayoutAppWizardClosePromptBinding) object, fieldId);
      case 1 :
        return onChangeSelectionWizardLayout((LayoutAppSelectionWizardBinding) object, fieldId);
      case 2 :
        return onChangePostSelectionPromptLayout((LayoutPostAppSelectionPromptBinding) object, fieldId);
      case 3 :
        return onChangeInitialPromptLayout((LayoutAppSelectionInitialPromptBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means the whole included binding changed
  private boolean onChangeClosePromptLayout(LayoutAppWizardClosePromptBinding ClosePromptLayout,
      int fieldId) {
    // Only a whole-binding change (fieldId 0) sets bit 0x1. Any other fieldId is ignored and
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectionWizardLayout(LayoutAppSelectionWizardBinding SelectionWizardLayout,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePostSelectionPromptLayout(LayoutPostAppSelectionPromptBinding PostSelectionPromptLayout,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInitialPromptLayout(LayoutAppSelectionInitialPromptBinding InitialPromptLayout,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // For example, if the initial prompt reports fieldId 0, the mask becomes 0x8.
          // hasPendingBindings then returns true until executeBindings resets the mask to 0.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing before running the children means a change that arrives during those passes sets
      // a fresh bit rather than being wiped out.
      mDirtyFlags = 0;
    }
    // The children run in the same order used by invalidateAll and hasPendingBindings.
    ViewDataBinding.executeBindingsOn(initialPromptLayout);
    ViewDataBinding.executeBindingsOn(selectionWizardLayout);
    ViewDataBinding.executeBindingsOn(postSelectionPromptLayout);
    ViewDataBinding.executeBindingsOn(closePromptLayout);
  }
}
