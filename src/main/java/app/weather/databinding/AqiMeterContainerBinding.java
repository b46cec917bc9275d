/*
 * Binds a container layout that includes a nested layout, handing the nested binding and two views
 * to GlowButtonLayoutBinding. The static tables tell mapBindings that the root in slot 0 includes
 * aqi_meter_layout_new, whose binding goes in slot 1, and that slots 2 and 3 are found by id.
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each act on aqiMeter as
 * well as on this binding. A change inside the nested binding arrives through onFieldChange as
 * local field 0 and sets bit 1 of mDirtyFlags, while invalidateAll sets bit 2.
 */
package app.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.android.weather.R;
import com.android.weather.presentation.ui.customview.GlowButton;

public final class AqiMeterContainerBinding extends GlowButtonLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Sized to the four binding slots; setIncludes(0, ...) records that the view in slot 0
        // includes the named layout and that its binding belongs in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0,
                new String[]{"aqi_meter_layout_new"},
                new int[]{1},
                new int[]{R.layout.aqi_meter_layout_new}
        );

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aqi_value_view, 2);
        sViewsWithIds.put(R.id.refresh_button, 3);
    }

    public AqiMeterContainerBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 4,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private AqiMeterContainerBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (ImageFrameBinding) bindings[1],
                (AppCompatTextView) bindings[2],
                (GlowButton) bindings[3]
        );

        mDirtyFlags = -1L;
        // Marks aqiMeter as contained in this binding, so rebind requests from the nested binding
        // are handled by this one.
        setContainedBinding(aqiMeter);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The nested binding runs right after this binding's flags are cleared, so each pass of
        // this binding also refreshes the included views.
        ViewDataBinding.executeBindingsOn(aqiMeter);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the nested binding counts as pending here too, even when this
        // binding's own flags are zero.
        if (aqiMeter.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. It overwrites any bit 1 left by onChangeAqiMeter,
            // and executeBindings clears both bits anyway.
            mDirtyFlags = 2L;
        }
        // The nested binding is invalidated before the rebind request, and executeBindings runs
        // it, so both bindings are refreshed in one pass.
        aqiMeter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        // Local field 0 is the only observed field, which matches the count of 1 passed to the
        // superclass constructor; any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeAqiMeter((ImageFrameBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeAqiMeter(
            ImageFrameBinding AqiMeter,
            int fieldId
    ) {
        boolean _localFieldChanged = false;
        // Only fieldId 0 sets bit 1 and returns true. For example, flags of 0 become 1, while any
        // other fieldId leaves the flags unchanged and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
            default:
                return _localFieldChanged;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the nested binding as well, so both bindings sit under one
        // lifecycle.
        aqiMeter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }
}
