/*
 * Binds a card layout with a ConstraintLayout root and twelve id-tagged children in one
 * mapBindings pass, then hands five of those slots to CardListBaseBinding's fields. The other
 * slots are found, but no field keeps them. Flags follow the single-state cycle: invalidateAll
 * sets 1 and schedules a rebind, executeBindings clears them, and setVariable accepts any id
 * without storing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class LottieCardListBinding extends CardListBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Ids fill slots 1 to 12 in the order listed, with slot 0 for the root, which is why
        // mapBindings is asked for 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_title_text, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.value_text, 5);
        sViewsWithIds.put(R.id.details_layout, 6);
        sViewsWithIds.put(R.id.check, 7);
        sViewsWithIds.put(R.id.check_bg, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.cross, 10);
        sViewsWithIds.put(R.id.cross_bg, 11);
        sViewsWithIds.put(R.id.rub, 12);
    }

    public LottieCardListBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 13, null, LottieCardListBinding.sViewsWithIds));
    }

    private LottieCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by index, not by field name. container gets slot 9 (container),
        // titleText gets slot 12 (rub), contentLayout gets slot 6 (details_layout), icon gets slot
        // 3 (icon) and actionText gets slot 1 (action_title_text).
        super(bindingComponent, root,
            (LinearLayout) bindings[9],
            (AppCompatTextView) bindings[12],
            (LinearLayout) bindings[6],
            (AppCompatImageView) bindings[3],
            (AppCompatTextView) bindings[1]);
        // All bits stay set until invalidateAll replaces them with 1 and requests the first
        // rebind.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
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

    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
