/*
 * Binds one selectable row to a SnoozeDurationLabel. The label text goes to bottomView, and the
 * model's isSelected ObservableBoolean chooses one of two drawables for topView. A click on the
 * root invokes the model's source callback with the model itself. setVariable and onFieldChange OR
 * bits into dirtyFlags, and executeBindings copies and clears them under the lock before touching
 * only the views those bits cover.
 */
package app.alarm.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import alarm.viewmodel.SnoozeDurationLabel;
import app.alarm2.AlarmClickListener;
import app.ui.binding.ViewPairBinding;
import callback.ClickHandler;

public final class RowVolumeBinding extends ViewPairBinding implements ClickHandler {

    /**
     * Slot 0 of the mapped views; the click listener is attached here.
     */
    public final LinearLayout root;

    public final AlarmClickListener clickListener;

    /**
     * Bits: 0 isSelected changed, 1 model replaced, 2 full refresh from invalidateAll.
     */
    public long dirtyFlags;

    public RowVolumeBinding(final DataBindingComponent foundation, final View root) {
        // Three slots with no id map, so the root and the two row views are found by their binding
        // tags.
        this(foundation, root, ViewDataBinding.mapBindings(foundation, root, 3, null, null));
    }

    private RowVolumeBinding(final DataBindingComponent foundation, final View root, final Object[] objects) {
        // One observable field, isSelected in registration slot 0; slot 1 becomes topView and slot
        // 2 becomes bottomView.
        super(foundation, root, 1,
                (ImageView) objects[1],
                (AppCompatTextView) objects[2]
        );

        dirtyFlags = -1L;

        this.root = (LinearLayout) objects[0];
        this.root.setTag(null);

        topView.setTag(null);

        bottomView.setTag(null);

        // Stores this binding in the root view's tag so it can be found from the view.
        setRootTag(root);

        // Routes clicks on the row back to onClick of this binding.
        clickListener = new AlarmClickListener(1, 1, this);

        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(
            final int fieldId,
            final Object object,
            final int i
    ) {
        // Only slot 0 is registered. A whole-value change, field id 0, marks bit 0 and requests a
        // rebind; any other id returns false.
        switch(fieldId) {
            case 0  ->  {
                ObservableBoolean observableBoolean = (ObservableBoolean) object;

                if(i == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0b0000_0000_0001L;
                    }
                }
                else
                    return false;

                return true;
            }

            default ->  {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // The copy is taken and cleared under the lock, so updates arriving mid-pass schedule
        // another pass.
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final SnoozeDurationLabel snoozeDurationLabel = (SnoozeDurationLabel) data;

        Drawable firstImageSrc = null;

        String bottomString = null;

        // Example: when only isSelected changes, dirtyFlags is 0b1. This block re-registers the
        // flag, reads it and picks the drawable, but the 0b110 mask skips the label, so only the
        // image is reset.
        if((dirtyFlags & 0b0000_0111L) != 0) {
            ObservableBoolean observableBoolean = null;

            boolean isSelected = false;

            // label is a plain field, so it is read only when the model is new or on a full
            // refresh.
            if((dirtyFlags & 0b0000_0110L) != 0) {
                if(snoozeDurationLabel != null)
                    bottomString = snoozeDurationLabel.label;
            }

            if(snoozeDurationLabel != null)
                observableBoolean = snoozeDurationLabel.isSelected;

            // Registration runs on every pass through this block, so a replaced model moves the
            // listener to its own isSelected, while a null model unregisters it and leaves
            // isSelected false.
            updateRegistration(0, observableBoolean);

            if(observableBoolean != null)
                isSelected = observableBoolean.get();

            if((dirtyFlags & 0b0000_0111L) != 0)
                dirtyFlags = dirtyFlags | ((isSelected) ? 0b0000_0000_0001_0000L : 0b0000_0000_0000_1000L);

            // A null model and a false flag both give the second drawable.
            firstImageSrc
                    =   (isSelected)
                        ?   AppCompatResources.getDrawable(topView.getContext(), 2131231342)
                        :   AppCompatResources.getDrawable(topView.getContext(), 2131231343);
        }

        // Only invalidateAll sets bit 2, so the listener is attached on the first pass and on full
        // refreshes.
        if((dirtyFlags & 0b0000_0000_0100L) != 0)
            root.setOnClickListener(clickListener);

        if((dirtyFlags & 0b0000_0111L) != 0)
            ImageViewBindingAdapter.setImageDrawable((ImageView) topView, firstImageSrc);

        // A new model or a full refresh rewrites the label; a selection change alone does not.
        if((dirtyFlags & 0b0000_0110L) != 0)
            TextViewBindingAdapter.setText((AppCompatTextView) bottomView, bottomString);
    }

    @Override
    public final void onClick(final int position) {
        // position is ignored; with no model set, a click does nothing.
        final SnoozeDurationLabel snoozeDurationLabel = (SnoozeDurationLabel) data;

        if(snoozeDurationLabel != null)
            snoozeDurationLabel.source.invoke(snoozeDurationLabel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 passes all three masks in executeBindings, so the image, the label and the
            // listener are all refreshed.
            dirtyFlags = 0b0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0000_0100L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableAssignmentComplete = true;

        // 15 is the id of the row model variable.
        if(15 == variableId) {
            // Throws ClassCastException if the value is not a SnoozeDurationLabel.
            data = (SnoozeDurationLabel) variable;

            synchronized (this) {
                // Bit 1 refreshes the image and the label but does not reattach the listener.
                dirtyFlags |= 0b0000_0000_0000_0000_0000_0000_0000_0010L;
            }

            notifyPropertyChanged(15);

            super.requestRebind();
        }
        else
            variableAssignmentComplete = false;

        // False signals that no variable with that id exists here.
        return variableAssignmentComplete;
    }
}
