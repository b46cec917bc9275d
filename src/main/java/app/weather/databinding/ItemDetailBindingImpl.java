/*
 * Concrete binding for the daily summary row. setItem stores the data, marks it dirty and requests
 * a rebind; executeBindings later copies the day, summary, high and low temperature text and small
 * icon resource into the views. A long of dirty flags, guarded by this object's lock, records what
 * changed: value 1 for a new item, value 2 for invalidateAll.
 */
package app.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import di.module.Intrinsics;
import weather.model.DailyWeatherSummaryItemData;

public final class ItemDetailBindingImpl extends ItemDetailBinding {

    public long dirtyFlags;

    public ItemDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Collects 8 views: slots 0 to 5 through their binding tags, and slots 6 and 7, the two
        // guidelines, by id through VIEW_ID_MAP.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEW_ID_MAP));
    }

    private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (AppCompatImageView) views[2],
                (AppCompatTextView) views[1],
                (AppCompatTextView) views[3],
                (AppCompatTextView) views[4],
                (AppCompatTextView) views[5]);
        // invalidateAll at the end replaces this with 2, so the first pass runs with no item and
        // blanks every view.
        dirtyFlags = -1L;
        Guideline guidelineStart = (Guideline) views[6];
        Guideline guidelineEnd = (Guideline) views[7];

        // The tags mapBindings used to locate these views are cleared once the views are held.
        imageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        detailText.setTag(null);

        // Registers this binding on the root view so DataBindingUtil can later find it from the
        // view.
        setRootTag(view);
        invalidateAll();
    }

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(2131427896, 6);
        VIEW_ID_MAP.put(2131427897, 7);
    }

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
        // 5 is the id of the item variable; any other id is rejected by returning false.
        boolean isItemVariable = 5 == variableId;
        if (isItemVariable) {
            setItem((DailyWeatherSummaryItemData) value);
        }
        return isItemVariable;
    }

    @Override
    public final void setItem(DailyWeatherSummaryItemData item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Listeners of property 5 are notified before the rebind is scheduled.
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
            // Flags are copied and cleared under the lock, so a setItem arriving during binding
            // sets a fresh bit and schedules another pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        DailyWeatherSummaryItemData itemData = item;
        String summary = null;
        int iconRes = 0;
        String day = null;
        String highTempText = null;
        String lowTempText = null;
        // Either bit leads to a full rebind: after construction flags is 2, 2 & 3 is 2, so the
        // views are set even while item is null.
        boolean flag = (flags & 3) != 0;
        if (flag && itemData != null) {
            day = itemData.day;
            highTempText = itemData.highTempText();
            iconRes = itemData.smallIconRes;
            lowTempText = itemData.lowTempText();
            summary = itemData.summary;
        }
        if (flag) {
            Intrinsics.requireNonNullParam(imageView, "imageView");
            // With no item, iconRes stays 0 and every text is set to null.
            imageView.setImageResource(iconRes);
            TextViewBindingAdapter.setText(titleText, day);
            TextViewBindingAdapter.setText(subtitleText, summary);
            TextViewBindingAdapter.setText(valueText, highTempText);
            TextViewBindingAdapter.setText(detailText, lowTempText);
        }
    }
}
