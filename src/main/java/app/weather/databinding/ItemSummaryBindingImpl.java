/*
 * Concrete hourly cell binding with the same dirty-flag cycle as the daily row: setItem sets value
 * 1, invalidateAll sets value 2, and executeBindings clears both under the lock and rewrites the
 * icon, temperature text and time whenever either was set.
 */
package app.weather.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import weather.model.HourlyForecast;

public final class ItemSummaryBindingImpl extends ItemSummaryBinding {
    
    public ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View view) {
        // All four views are found through their binding tags; no id map is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slot 3 becomes titleText and slot 1 subtitleText, so the argument order differs from the
        // slot numbers.
        super(bindingComponent, view, (AppCompatImageView) views[2],
                (AppCompatTextView) views[3],
                (AppCompatTextView) views[1]);
        // invalidateAll at the end overwrites this with 2.
        dirtyFlags = -1L;
        imageView.setTag(null);

        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);

        titleText.setTag(null);
        subtitleText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        // Only variable id 5 is accepted, and its value must be a HourlyForecast or the cast
        // fails.
        boolean isItemVariable = 5 == variableId;
        if (isItemVariable) {
            setItem((HourlyForecast) value);
        }
        return isItemVariable;
    }

    @Override
    public final void setItem(HourlyForecast item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        HourlyForecast forecast = item;
        String timeStr = null;
        String temperatureText = null;
        int windIcon = 0;
        boolean flag = (flags & 3) != 0;
        // A null forecast leaves icon 0 and both texts null, which clears the cell.
        if (flag && forecast != null) {
            windIcon = forecast.weatherIcon;
            timeStr = forecast.timeStr;
            temperatureText = forecast.temperatureText();
        }
        if (flag) {
            // The title shows the temperature and the subtitle the time string.
            imageView.setImageResource(windIcon);
            TextViewBindingAdapter.setText(titleText, temperatureText);
            TextViewBindingAdapter.setText(subtitleText, timeStr);
        }
    }
}
