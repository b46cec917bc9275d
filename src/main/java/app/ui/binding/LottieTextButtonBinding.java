/*
 * Binds a layout whose RelativeLayout root holds an animation view, a title text and a button. All
 * three are found in one mapBindings pass and passed to ViewPairBinding's three-view constructor.
 * Flags follow the single-state cycle: invalidateAll sets 1 and schedules a rebind,
 * executeBindings clears them, and setVariable accepts any id without storing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.R;

public final class LottieTextButtonBinding extends ViewPairBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // animation, title_text and action_button take slots 1, 2 and 3. Slot 0 is the root, hence
        // four entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.action_button, 3);
    }

    public LottieTextButtonBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, null, LottieTextButtonBinding.sViewsWithIds));
    }

    private LottieTextButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The animation view becomes topView, the title text becomes bottomView and the button
        // becomes the untyped data field, in that order.
        super(bindingComponent, root,
            (LottieAnimationView) bindings[1],
            (AppCompatTextView) bindings[2],
            (MaterialButton) bindings[3]);
        // All bits stay set until invalidateAll overwrites them with 1.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((RelativeLayout) bindings[0]).setTag((Object) null);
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
