/*
 * Binding for a layout that holds two card views and has no variables or observed fields.
 * mapBindings places the views with ids cardBoost and cardAi in slots 1 and 2 of a 3-slot array,
 * with the root ConstraintLayout in slot 0. executeBindings only clears dirtyFlags, since nothing
 * is bound.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrovan.android.fenlerix.R;

public final class CardPairBinding2 extends CardPairBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cardBoost, 1);
    sViewsWithIds.put(R.id.cardAi, 2);
  }
  public long dirtyFlags;

  public CardPairBinding2(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CardPairBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The base class receives the cardAi slot before the cardBoost slot.
    super(bindingComponent, root, (CardView) bindings[2], (CardView) bindings[1]);
    dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // One bit is enough because executeBindings has nothing to apply; it only keeps
      // hasPendingBindings true until the next pass.
      this.dirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Returns true for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
