/*
 * Concrete binding for the two-image layout that binds no data. The dirty flags only record
 * whether a rebind is pending, and executeBindings just clears them. The constructor receives
 * views that were already found, so it neither maps nor tags them.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.clock.onboarding.ClockSettingsViewModel;

@SuppressWarnings("unchecked")
public final class DualImageBindingImpl extends DualImageBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero means nothing is pending. It starts at 0 because the constructor does not invalidate,
     * so the first nonzero value comes from invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Assigns slots 1 to 6 in order, and the keys are used exactly as given.
        sparseIntArray.put(2131427601, 1);
        sViewsWithIds.put(2131427753, 2);
        sViewsWithIds.put(2131427977, 3);
        sViewsWithIds.put(2131427754, 4);
        sViewsWithIds.put(2131427715, 5);
        sViewsWithIds.put(2131427507, 6);
    }

    public DualImageBindingImpl(Object bindingComponent, View root, AppCompatImageView firstImage, AppCompatImageView secondImage, ConstraintLayout container_layout) {
        super(bindingComponent, root, firstImage, secondImage, container_layout);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 14 is accepted, and its value must be a ClockSettingsViewModel or the
        // cast throws. Any other id returns false, so the caller knows it was not handled.
        if (14 != variableId) {
            return false;
        }
        ClockSettingsViewModel settingsViewModel = (ClockSettingsViewModel) variable;
        return true;
    }
}
