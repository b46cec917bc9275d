/*
 * Binds an in-app dialog sheet that holds four included step layouts, each with its own binding.
 * mapBindings fills a five-slot array with the root sheet in slot 0 and the included bindings in
 * slots 1 to 4. The constructor hands these to the superclass and registers each child as
 * contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle
 * this binding's own state, then forward to the four children.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.android.launcher3.R;

/**
 * The dialog_inapp_view.xml binding: the sheet (its root) and the four steps it includes, rating, written feedback,
 * store rating and thank-you, each with its own binding.
 */
public class DialogInappViewBindingImpl extends DialogInappViewBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  /**
   * Null because no view is looked up by plain id; only the includes are mapped.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  static {
    // Five slots: slot 0 for the sheet, which holds the includes (hence the first argument 0), and
    // one slot per include. The index array places each include. For example, view_rating_item
    // goes to slot 3, so bindings[3] is cast to ViewRatingItemBinding below; feedback, store and
    // thank-you go to slots 1, 2 and 4.
    sIncludes = new IncludedLayouts(5);
    // In the layout's order: an include is looked for only after the one before it.
    sIncludes.setIncludes(0,
        new String[] {"view_rating_item", "view_inapp_feedback_item", "view_feedback_play_store_item",
            "view_feedback_thank_you_item"},
        new int[] {3, 1, 2, 4},
        new int[] {R.layout.view_rating_item, R.layout.view_inapp_feedback_item,
            R.layout.view_feedback_play_store_item, R.layout.view_feedback_thank_you_item});
  }

  private long mDirtyFlags = -1L;

  public DialogInappViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogInappViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4, (ViewInappFeedbackItemBinding) bindings[1],
        (ViewFeedbackPlayStoreItemBinding) bindings[2], (ViewRatingItemBinding) bindings[3],
        (ConstraintLayout) bindings[0], (ViewFeedbackThankYouItemBinding) bindings[4]);
    // Registering each child as contained routes its rebind requests through this binding, so the
    // children are rebound as part of this binding's pass.
    setContainedBinding(this.feedbackLayout);
    setContainedBinding(this.feedbackPlayStoreLayout);
    setContainedBinding(this.ratingLayout);
    setContainedBinding(this.thankyouLayout);
    this.sheet.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Builds a new array on each call, always in the order feedback, store, rating, thank-you.
   */
  private ViewDataBinding[] children() {
    return new ViewDataBinding[] {feedbackLayout, feedbackPlayStoreLayout, ratingLayout, thankyouLayout};
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Marks every child dirty as well, so a full invalidation here also refreshes the included
    // steps. A single rebind is then requested for the whole tree.
    for (ViewDataBinding child : children()) {
      child.invalidateAll();
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The own bit is read under the lock; the children are asked afterwards, outside it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    for (ViewDataBinding child : children()) {
      if (child.hasPendingBindings()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each child gets the same owner, so the included layouts observe data with the same lifecycle
    // as the sheet.
    for (ViewDataBinding child : children()) {
      child.setLifecycleOwner(lifecycleOwner);
    }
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
    for (ViewDataBinding child : children()) {
      // executeBindingsOn runs each child's pending bindings now, in children() order.
      executeBindingsOn(child);
    }
  }
}
