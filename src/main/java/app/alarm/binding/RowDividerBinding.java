/*
 * Shows a ClockLabelItem's text in one text view. The item is stored in the inherited
 * secondaryView field. No observable is registered, so a changed text appears only after the item
 * is set again through setVariable(15) or after invalidateAll.
 */
package app.alarm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clock.ClockLabelItem;

public final class RowDividerBinding extends IconProgressBindingBase {


    /**
     * Bit 1 marks a new item and bit 2 a full invalidate; the initial -1 is replaced by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public RowDividerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are mapped once and handed on to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RowDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 of bindings is the text view, and slot 0 is the root layout.
        super(bindingComponent, root, (AppCompatTextView)bindings[1]);
        ((AppCompatTextView)this.iconView).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String label;
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The inherited field named secondaryView holds the bound ClockLabelItem.
        ClockLabelItem arrayLabelItem = (ClockLabelItem)this.secondaryView;
        // 3 = 1|2. A null item clears the text.
        if ((dirtyFlag & 3L) != 0L) {
            label = arrayLabelItem != null ? arrayLabelItem.text : null;
        } else {
            label = null;
        }
        if ((dirtyFlag & 3L) != 0L) {
            TextViewBindingAdapter.setText((AppCompatTextView)this.iconView, label);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can arrive.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // 15 is the item variable id; it sets bit 1 and announces the change under the same id.
        if (15 == variableId) {
            this.secondaryView = (ClockLabelItem)value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }
}
