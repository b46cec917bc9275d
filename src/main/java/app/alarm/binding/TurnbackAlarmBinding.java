/*
 * Binds a ConstraintLayout with eight mapped views and hands the button at slot 7 and the text
 * view at slot 8 to DialogDrawOverPermissionBinding. No variables or observables are bound, so
 * executeBindings only clears the flag set by invalidateAll.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class TurnbackAlarmBinding extends DialogDrawOverPermissionBinding {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Each id maps to one slot from 1 to 8, and the array size of 9 adds the root at slot 0.
        viewIndexMap.put(2131428127, 1);
        viewIndexMap.put(2131427663, 2);
        viewIndexMap.put(2131427490, 3);
        viewIndexMap.put(2131428197, 4);
        viewIndexMap.put(2131428686, 5);
        viewIndexMap.put(2131428667, 6);
        viewIndexMap.put(2131427575, 7);
        viewIndexMap.put(2131427576, 8);
    }

    public TurnbackAlarmBinding(DataBindingComponent comp, View root) {
        this(comp, root, ViewDataBinding.mapBindings(comp, root, 9, null, viewIndexMap));
    }

    private TurnbackAlarmBinding(DataBindingComponent comp, View root, Object[] obj) {
        super(comp, root, (AppCompatButton) obj[7], (AppCompatTextView) obj[8]);
        // Each slot is cast to its expected view type, so a layout whose view at one of these ids
        // has another type fails here with ClassCastException.
        AppCompatTextView labelView = (AppCompatTextView) obj[3];
        AppCompatButton actionButton = (AppCompatButton) obj[7];
        AppCompatTextView actionText = (AppCompatTextView) obj[8];
        ImageView iconBackground = (ImageView) obj[2];
        ImageView iconView = (ImageView) obj[1];
        LottieAnimationView animationView = (LottieAnimationView) obj[4];
        AppCompatTextView secondTimeView = (AppCompatTextView) obj[6];
        AppCompatTextView firstTimeView = (AppCompatTextView) obj[5];
        ((ConstraintLayout) obj[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int idx, Object obj, int type) {
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing the value.
     */
    @Override
    public final boolean setVariable(int idx, Object obj) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 rather than OR'ed, so hasPendingBindings reports true until the next
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
