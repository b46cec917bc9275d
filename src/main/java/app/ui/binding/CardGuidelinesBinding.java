/*
 * Binds a card layout whose root is a CardView, finding fourteen id-tagged child views in one
 * mapBindings pass and handing the frame at slot 14 and the view at slot 1 to FrameViewBinding.
 * Its dirty-flag cycle has one state. invalidateAll sets the flags to 1 and schedules a rebind,
 * executeBindings only clears them, and hasPendingBindings reports whether that clear is still
 * due. No variable or observable field drives any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class CardGuidelinesBinding extends FrameViewBinding {

    /**
     * Maps each child view id to its slot in the array returned by mapBindings. Slot 0 is kept for
     * the root, so the ids fill slots 1 to 14 and the array size is 15.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.left_image, 2);
        sViewsWithIds.put(R.id.centre_left_image, 3);
        sViewsWithIds.put(R.id.centre_image, 4);
        sViewsWithIds.put(R.id.centre_text, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.bottom_text, 7);
        sViewsWithIds.put(R.id.end_button, 8);
        sViewsWithIds.put(R.id.right_image, 9);
        sViewsWithIds.put(R.id.hint_text, 10);
        sViewsWithIds.put(R.id.bottom_right_guideline, 11);
        sViewsWithIds.put(R.id.bottom_middle_right_guideline, 12);
        sViewsWithIds.put(R.id.bottom_middle_guideline, 13);
        sViewsWithIds.put(R.id.ad_container, 14);
    }

    public CardGuidelinesBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 15, null, CardGuidelinesBinding.sViewsWithIds));
    }

    private CardGuidelinesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (FrameLayout) bindings[14],
            (View) bindings[1]);
        // All bits are set first, so the object counts as dirty while the root tag is cleared and
        // the binding registers itself on the root. invalidateAll then replaces the value with 1
        // and requests the first rebind.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((CardView) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Reports every id as accepted but stores nothing and sets no flag, so no rebind follows.
     */
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
