/*
 * Concrete binding for the two-clock layout; it receives every view through its constructor and
 * forwards them to ClockWeatherBaseBinding, with no expressions or variables to evaluate. Its only
 * state is mDirtyFlags. invalidateAll sets it to 1 and schedules a rebind, executeBindings resets
 * it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.weather.R;

public final class ClockWeatherBinding extends ClockWeatherBaseBinding {

    /**
     * Maps twelve view ids to slots 1 to 12, leaving slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0 because the constructor does not call invalidateAll, so hasPendingBindings
     * returns false until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.first_column, 3);
        sViewsWithIds.put(R.id.left_view, 4);
        sViewsWithIds.put(R.id.clock_one, 5);
        sViewsWithIds.put(R.id.text_one, 6);
        sViewsWithIds.put(R.id.text_two, 7);
        sViewsWithIds.put(R.id.right_view, 8);
        sViewsWithIds.put(R.id.clock_two, 9);
        sViewsWithIds.put(R.id.text_three, 10);
        sViewsWithIds.put(R.id.text_four, 11);
        sViewsWithIds.put(R.id.spacer, 12);
    }

    public ClockWeatherBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ConstraintLayout contentLayout, View divider, TextClock clockOne, TextView textOne, TextView textTwo,
            TextClock clockTwo, TextView textThree, TextView textFour, View spacer, ImageView imageView) {
        super(bindingComponent, root, rootLayout, contentLayout, divider, clockOne, textOne, textTwo, clockTwo,
                textThree, textFour, spacer, imageView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // No observed fields are registered, since the superclass gets a count of 0, so every
        // field change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id while storing nothing.
        return true;
    }
}
