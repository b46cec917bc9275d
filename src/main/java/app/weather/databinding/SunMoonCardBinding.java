/*
 * Binds a SunMoonInfo to the card by copying its sunrise and sunset strings into two text views.
 * setVariable stores the object under variable id 5, sets bit 1 of mDirtyFlags and requests a
 * rebind, while invalidateAll sets bit 2 instead. executeBindings takes and clears the flags under
 * the lock, then writes both texts whenever either bit is set. The constructor finds seven views
 * with mapBindings, hands the arc view and the two text views to SunMoonCardBaseBinding, and
 * starts with a full invalidation.
 */
package app.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.weather.R;
import com.android.weather.presentation.ui.customview.AppCardView;
import com.android.weather.presentation.ui.customview.SunMoonArcView;

import weather.model.SunMoonInfo;

public final class SunMoonCardBinding extends SunMoonCardBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Only slots 3 to 6 are found by id. Slots 1 and 2, the sunrise and sunset texts, are not
        // listed here; they are the views whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.arc_view, 4);
        sViewsWithIds.put(R.id.sunrise_image_view, 5);
        sViewsWithIds.put(R.id.sunset_image_view, 6);
    }

    public SunMoonCardBinding(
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

    private SunMoonCardBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (SunMoonArcView) bindings[4],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]
        );

        // views without a field of their own; the casts still check their types
        TextView titleView = (TextView) bindings[3];
        AppCompatTextView sunriseImageView = (AppCompatTextView) bindings[5];
        AppCompatTextView sunsetImageView = (AppCompatTextView) bindings[6];

        mDirtyFlags = -1L;

        ((AppCardView) bindings[0]).setTag(null);
        sunriseView.setTag(null);
        sunsetView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setVariable that lands during this pass
            // sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so the value set most recently before the lock is the
        // one shown.
        SunMoonInfo sunMoonInfo = mSunMoonInfo;

        String sunriseVal = null;
        String sunsetVal = null;
        // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll. For example, flags of
        // 2 give 2 & 3 = 2, so the texts are refreshed even when only invalidateAll ran.
        if (((dirtyFlags & 3) != 0) && (sunMoonInfo != null)) {
            sunsetVal = sunMoonInfo.sunset;
            sunriseVal = sunMoonInfo.sunrise;
        }

        // When sunMoonInfo is null, both strings stay null, so the texts are cleared rather than
        // left as they were.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(sunriseView, sunriseVal);
            TextViewBindingAdapter.setText(sunsetView, sunsetVal);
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
            // Assigns rather than ORs, which drops a pending bit 1; bit 2 alone still passes mask
            // 3 in executeBindings, so the current variable is rebound anyway.
            mDirtyFlags = 2;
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
        // Example: right after construction the flags are 2, setVariable(5, info) makes them 3,
        // and the next executeBindings writes info.sunrise and info.sunset and returns the flags
        // to 0.
        switch (variableId) {
            // id of the SunMoonInfo variable
            case 5: {
                // The cast throws ClassCastException for an object that is not a SunMoonInfo; null
                // is accepted and later clears both texts.
                mSunMoonInfo = (SunMoonInfo) variable;
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                // Listeners registered for id 5 are told of the change before the rebind is
                // scheduled.
                notifyPropertyChanged(5);
                super.requestRebind();
                return true;
            }
            default:
                // An unknown id returns false, telling the caller the variable was not taken.
                return false;
        }
    }
}
