/*
 * Binding for a layout with no binding expressions. executeBindings only clears the dirty bits,
 * onFieldChange always returns false, and setVariable reports any variable as accepted without
 * storing it. Its views come through the constructor into OnboardingPermissionBinding.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class OnboardingFragmentPermissionBinding extends OnboardingPermissionBinding {

    /**
     * Maps view ids to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131428612, 1);
        sViewsWithIds.put(2131427956, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only marker; it keeps hasPendingBindings true until the next pass
            // clears it.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Takes the two views already located, so no bindings array is mapped here.
     */
    public OnboardingFragmentPermissionBinding(Object bindingComponent, View view, AppCompatImageView icon, LinearLayout container) {
        super(bindingComponent, view, icon, container);
    }
}
