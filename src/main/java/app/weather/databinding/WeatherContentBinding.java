/*
 * Data binding for the weather detail content layout that binds no variables. Its constructor
 * collects 20 views, the root in slot 0 and 19 others placed through VIEW_ID_MAP, and casts each
 * to its widget type. After construction it only tracks a pending-rebind flag that invalidateAll
 * sets and executeBindings clears.
 */
package app.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WeatherContentBinding extends WeatherDataBinding {
    
    public long dirtyFlags;

    public WeatherContentBinding(DataBindingComponent bindingComponent, View view) {
        // Registers 0 observable fields; the views are collected after the superclass constructor
        // rather than handed to it.
        super(bindingComponent, view, 0);
        dirtyFlags = -1L;
        // Slot 0 is the tagged root; slots 1 to 19 come from the ids in VIEW_ID_MAP.
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 20, null, VIEW_ID_MAP);
        // Each cast fails with ClassCastException if the layout holds another widget type at that
        // id; the results stay in local variables.
        AppCompatImageView weatherIconHigh = (AppCompatImageView) views[2];

        AppCompatTextView tempMin = (AppCompatTextView) views[4];

        AppCompatImageView weatherIconLow = (AppCompatImageView) views[17];

        AppCompatTextView tempMax = (AppCompatTextView) views[19];

        AppCompatTextView highLabel = (AppCompatTextView) views[1];

        AppCompatImageView windDirectionIcon = (AppCompatImageView) views[5];

        AppCompatTextView realFeelText = (AppCompatTextView) views[7];

        AppCompatTextView humidityText = (AppCompatTextView) views[10];

        AppCompatTextView uvIndexLabel = (AppCompatTextView) views[3];

        AppCompatTextView sunRise = (AppCompatTextView) views[18];

        AppCompatTextView sunArrow = (AppCompatTextView) views[6];

        AppCompatTextView moonPhaseText = (AppCompatTextView) views[9];

        AppCompatTextView lowLabel = (AppCompatTextView) views[12];

        AppCompatTextView windSpeedText = (AppCompatTextView) views[15];

        AppCompatImageView windDetailIcon = (AppCompatImageView) views[11];

        AppCompatImageView moonPhaseIcon = (AppCompatImageView) views[8];

        AppCompatTextView windDegreeText = (AppCompatTextView) views[13];

        AppCompatImageView uvIndexIcon = (AppCompatImageView) views[14];

        AppCompatTextView cloudPercentText = (AppCompatTextView) views[16];

        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        // The root tag mapBindings relied on is cleared before setRootTag attaches this binding to
        // the root.
        constraintLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Maps 19 view ids to slots 1 to 19, one slot per id.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(2131427905, 1);
        VIEW_ID_MAP.put(2131427880, 2);
        VIEW_ID_MAP.put(2131428712, 3);
        VIEW_ID_MAP.put(2131427881, 4);
        VIEW_ID_MAP.put(2131428128, 5);
        VIEW_ID_MAP.put(2131428733, 6);
        VIEW_ID_MAP.put(2131428129, 7);
        VIEW_ID_MAP.put(2131428781, 8);
        VIEW_ID_MAP.put(2131428752, 9);
        VIEW_ID_MAP.put(2131428436, 10);
        VIEW_ID_MAP.put(2131428780, 11);
        VIEW_ID_MAP.put(2131428768, 12);
        VIEW_ID_MAP.put(2131428782, 13);
        VIEW_ID_MAP.put(2131428791, 14);
        VIEW_ID_MAP.put(2131428769, 15);
        VIEW_ID_MAP.put(2131428792, 16);
        VIEW_ID_MAP.put(2131427903, 17);
        VIEW_ID_MAP.put(2131428714, 18);
        VIEW_ID_MAP.put(2131427904, 19);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any variable id and ignores the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated; only the pending flag is cleared.
            dirtyFlags = 0;
        }
    }
}
