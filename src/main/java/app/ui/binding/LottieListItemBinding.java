/*
 * Binds a list-row layout with a ConstraintLayout root and eleven id-tagged children in one
 * mapBindings pass. Five of those slots go to ListItemBaseBinding's fields and no reference is
 * kept to the rest. Flags follow the single-state cycle: invalidateAll sets 1 and schedules a
 * rebind, executeBindings clears them, and setVariable stores nothing.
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

public final class LottieListItemBinding extends ListItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Ids take slots 1 to 11 in this order. Slot 0 is the root, which gives the 12 entries
        // requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.subtitle_layout, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.action_text, 6);
        sViewsWithIds.put(R.id.check, 7);
        sViewsWithIds.put(R.id.check_bg, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.cross, 10);
        sViewsWithIds.put(R.id.cross_bg, 11);
    }

    public LottieListItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 12, null, LottieListItemBinding.sViewsWithIds));
    }

    private LottieListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields follow slot numbers rather than id names. container is slot 9 (container), icon
        // is slot 3 (icon), titleText is slot 2 (name_text), subtitleText is slot 6 (action_text)
        // and actionText is slot 5 (title_text).
        super(bindingComponent, root,
            (LinearLayout) bindings[9],
            (AppCompatImageView) bindings[3],
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[5]);
        // All bits stay set until the closing invalidateAll call replaces them with 1 and requests
        // a rebind.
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
