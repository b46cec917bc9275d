/*
 * Binds the air-quality layout by finding its views once and handing three of them to
 * AirQualityBinding; there are no variables or observed fields to push into them. The public
 * constructor calls mapBindings to fill a seven-slot array and passes it to the private
 * constructor, which casts and stores the views. Slot 0 is the root, and slots 1 to 6 come from
 * sViewsWithIds. After that, one dirty flag tracks whether a rebind is pending: invalidateAll sets
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.weather.R;
import com.android.weather.presentation.ui.customview.AirQualityView;

public final class AirQualityBinding2 extends AirQualityBinding {

    /**
     * Maps each view id to its slot in the bindings array; every slot number must stay below the
     * size of 7 given to mapBindings, and slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.info_container_view, 2);
        sViewsWithIds.put(R.id.pollutants_list_view, 3);
        sViewsWithIds.put(R.id.description_view, 4);
        sViewsWithIds.put(R.id.attribution_view, 5);
        sViewsWithIds.put(R.id.air_quality_view, 6);
    }

    public AirQualityBinding2(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 7,
                        null,
                        sViewsWithIds
                )
        );
    }

    private AirQualityBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (AirQualityView) bindings[6],
                (LinearLayout) bindings[3],
                (AppCompatTextView) bindings[5]
        );

        // views without a field of their own; the casts still check their types
        AppCompatTextView infoContainerView = (AppCompatTextView) bindings[2];
        AppCompatTextView descriptionView = (AppCompatTextView) bindings[4];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];

        // Starts with all bits set, but invalidateAll a few lines down replaces this with 1, so a
        // new binding reports exactly one pending rebind.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view, after the root's plain tag has been cleared on
        // the line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value or marking anything dirty.
        return true;
    }
}
