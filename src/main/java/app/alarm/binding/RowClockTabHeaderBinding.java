/*
 * Binds a DigitalClockItem to a clock tab header. The item's observable label decides which clock
 * shows: "analog" shows analogClock, "digital" shows digitalContainer, and any other value,
 * including null, hides both. A click anywhere on the root invokes the item's owner. dirtyFlags
 * uses bit 1 for a label change, bit 2 for a new item and bit 4 for a full invalidate.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.welrovan.android.fenlerix.widget.CustomAnalogClock;
import com.welrovan.android.fenlerix.widget.CustomDigitalClock;

import app.alarm2.AlarmClickListener;
import app.binding.base.RowBindingBase;
import app.clock.DigitalClockItem;
import callback.ClickHandler;

public final class RowClockTabHeaderBinding extends RowBindingBase implements ClickHandler {

    public final CustomAnalogClock analogClock;
    public long dirtyFlags = -1L;
    /**
     * Root click listener with source id 1.
     */
    public final AlarmClickListener mboundView0;
    public final ConstraintLayout rootLayout;
    /**
     * Maps view ids to the bindings slots 3 and 4, the image and the digital clock, which are
     * found by id.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();


    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        DigitalClockItem digitalClockItem = (DigitalClockItem)this.data;
        // With no item bound, the click does nothing.
        if (digitalClockItem != null) {
            digitalClockItem.owner.invoke();
        }
    }


    static {
        VIEW_ID_MAP.put(2131427977, 3);
        VIEW_ID_MAP.put(2131427754, 4);
    }
    public RowClockTabHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are mapped once and handed on to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private RowClockTabHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout of bindings: 0 root, 1 digitalContainer, 2 analogClock, 3 ImageView, 4
        // CustomDigitalClock.
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[1], (CustomDigitalClock)bindings[4], (ImageView)bindings[3]);
        ((ConstraintLayout)this.digitalContainer).setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.analogClock = (CustomAnalogClock)bindings[2];
        this.analogClock.setTag(null);
        setRootTag(root);
        this.mboundView0 = new AlarmClickListener(1, 1, (ClickHandler)this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String label;
        long dirtyFlag;
        int textRes;
        int imageRes;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DigitalClockItem model = (DigitalClockItem)this.data;
        // 7 = 1|2|4: the label changed, the item was replaced, or everything was invalidated.
        if ((dirtyFlag & 7L) != 0L) {
            ObservableField<String> labelField = model != null ? model.label : null;
            // Registers the label field under local id 0, so onChangeViewModelLabel hears its
            // changes; passing null drops the old registration.
            updateRegistration(0, labelField);
            if (labelField != null) {
                label = (String)labelField.get();
            } else {
                label = null;
            }
            // Calling equals on the literal keeps a null label safe: both tests are false and both
            // clocks are hidden.
            boolean isAnalog = "analog".equals(label);
            boolean isDigital = "digital".equals(label);
            if ((dirtyFlag & 7L) != 0L) {
                dirtyFlag = isAnalog ? (dirtyFlag | 16L) : (dirtyFlag | 8L);
            }
            if ((dirtyFlag & 7L) != 0L) {
                dirtyFlag = isDigital ? (dirtyFlag | 64L) : (dirtyFlag | 32L);
            }
            // textRes holds analogClock's visibility and imageRes holds digitalContainer's: 0 is
            // VISIBLE, 8 is GONE. For example, "analog" gives textRes 0 and imageRes 8.
            if (isAnalog) {
                textRes = 0;
            } else {
                textRes = 8;
            }
            if (isDigital) {
                imageRes = 0;
            } else {
                imageRes = 8;
            }
        } else {
            textRes = 0;
            label = null;
            imageRes = 0;
        }
        if ((dirtyFlag & 7L) != 0L) {
            ((ConstraintLayout)this.digitalContainer).setVisibility(imageRes);
            this.analogClock.setVisibility(textRes);
        }
        // Bit 4 comes only from invalidateAll, so the listener is set once per full invalidate.
        if ((dirtyFlag & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.mboundView0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 7, so a full invalidate also re-reads the label.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0: {
                return onChangeViewModelLabel((ObservableField<String>)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelLabel(ObservableField<String> observableField, int fieldId) {
        // fieldId 0 means the field's whole value changed; only that case schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // 15 is the item variable id. It sets bit 2, which forces re-registration on the new
        // item's label field.
        if (15 == variableId) {
            this.data = (DigitalClockItem)value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }
}
