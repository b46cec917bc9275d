/*
 * Binds a card with one text view to a ClockSettingsViewModel, showing the model's title field as
 * the text. The model arrives through setViewModel, directly or through setVariable with id 14.
 * The title field is registered in slot 0, so a later title change marks the binding dirty. The
 * next executeBindings pass then rereads the title and sets the text.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clock.onboarding.ClockSettingsViewModel;

public final class CustomAlarmCreationToastBinding extends ViewModelBinding {

    public final AppCompatTextView textView;
    // Bit flags marking which bindings have to be re-evaluated.
    public long dirtyFlags;

    public CustomAlarmCreationToastBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root card at 0 and the text view at 1. There are no ids or includes to
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private CustomAlarmCreationToastBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // One local observable slot, used for the title field.
        super(bindingComponent, root, 1);

        dirtyFlags = -1L;

        ((CardView) objects[0]).setTag(null);
        textView = (AppCompatTextView) objects[1];
        textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 title field, 0x2 model, 0x4 full rebind. The 0x7 mask in executeBindings
            // includes all three.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Any other slot, or a fieldId other than 0, leaves the flags
        // unchanged and returns false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (14 == variableId) {
            setViewModel((ClockSettingsViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(ClockSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagSnapshot;
        synchronized (this) {
            dirtyFlagSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        ClockSettingsViewModel viewModel = this.viewModel;
        String title = null;
        // Any set bit rereads the title. With no model, the registration is dropped and the text
        // is set from a null title.
        if ((dirtyFlagSnapshot & 0x7L) != 0) {
            ObservableField titleField = viewModel != null ? viewModel.titleField : null;
            updateRegistration(0, titleField);
            if (titleField != null) {
                title = (String) titleField.get();
            }
        }
        if ((dirtyFlagSnapshot & 0x7L) != 0) {
            TextViewBindingAdapter.setText(textView, title);
        }
    }

}
