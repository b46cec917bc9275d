/*
 * Binds one timezone row to a TimezoneRowModel. setVariable stores the model in data, and the
 * model's ObservableFields topText, bottomText and offsetText feed the two ViewPairBinding text
 * views and the timestamp view. A click on the row's root layout invokes the model's onItemClick
 * with its item. onFieldChange and setVariable OR bits into dirtyFlags, and executeBindings takes
 * and clears those bits under the lock, then updates only the views whose masks match.
 */
package app.alarm.binding;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.alarm2.AlarmClickListener;
import app.clock.TimezoneRowModel;
import app.ui.binding.ViewPairBinding;
import callback.ClickHandler;
import logging.AppLogger;

public final class RowTimezoneBinding extends ViewPairBinding implements ClickHandler {

    /**
     * Slot 0 of the mapped views, typed as ConstraintLayout; the click listener is attached here.
     */
    public final ConstraintLayout root;

    /**
     * Built once in the constructor; it routes clicks back to onClick of this binding.
     */
    public final AlarmClickListener clickListener;

    public final AppCompatTextView timestampView;

    /**
     * Bits: 0 topText changed, 1 bottomText changed, 2 offsetText changed, 3 model replaced, 4
     * full refresh set by invalidateAll.
     */
    public long dirtyFlags;

    public RowTimezoneBinding(final DataBindingComponent foundation, final View root) {
        // Four slots with no id map, so slots 0 to 3 are filled from the layout's binding tags,
        // and each found view's tag is cleared afterwards.
        this(foundation, root, ViewDataBinding.mapBindings(
                        foundation,
                        root,
                4,
                null,
                null
                ));
    }

    private RowTimezoneBinding(final DataBindingComponent foundation, final View root, final Object[] objects) {
        // The 3 is the number of observable fields this binding can register, matching
        // registration slots 0 to 2 in executeBindings; slot 2 becomes topView and slot 1 becomes
        // bottomView.
        super(foundation, root, 3,
                (AppCompatTextView) objects[2],
                (AppCompatTextView) objects[1]
        );

        // invalidateAll replaces this at the end of the constructor.
        dirtyFlags = -1L;

        topView.setTag(null);

        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);

        timestampView = (AppCompatTextView) objects[3];
        timestampView.setTag(null);

        bottomView.setTag(null);

        // Stores this binding in the root view's tag for later lookup.
        setRootTag(root);

        clickListener = new AlarmClickListener(1, 1, this);

        // Sets bit 4 so the first pass reads every field and attaches the click listener.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        // localFieldId is the registration slot from updateRegistration: 0 topText, 1 bottomText,
        // 2 offsetText. Only fieldId 0, which data binding uses for a change to the whole value,
        // marks a bit, and returning true asks for a rebind.
        switch(localFieldId) {

            case 0  ->  {
                final ObservableField field = (ObservableField) object;

                if(fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0b0000_0000_0001L;
                    }

                    return true;
                }

                return false;
            }

            case 1  ->  {
                final ObservableField field = (ObservableField) object;

                if(fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0b0000_0000_0010L;
                    }

                    return true;
                }

                return false;
            }

            case 2  ->  {
                final ObservableField field = (ObservableField) object;

                if(fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0b0000_0000_0100L;
                    }

                    return true;
                }

                return false;
            }

            default     ->  {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Copy and clear under the lock, so a change arriving during this pass sets fresh bits and
        // triggers another pass instead of being lost.
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // A null model leaves all three strings null, and the text views are then set to null.
        final TimezoneRowModel timezoneRowModel = (TimezoneRowModel) data;

        String topString = null;

        String bottomString = null;

        String timestampString = null;

        // Example: after only bottomText changes, dirtyFlags is 0b10. It passes this mask and the
        // bottom mask 0b11010 but not the top mask 0b11001 or the offset mask 0b11100, so only
        // bottomText is read and only bottomView is set.
        if((dirtyFlags & 0b0000_0001_1111L) != 0) {
            if((dirtyFlags & 0b0000_0001_1001L) != 0) {
                ObservableField field = null;

                if(timezoneRowModel != null)
                    field = timezoneRowModel.topText;

                // Registering null drops the listener on the previous model's field, so a replaced
                // model's field no longer marks this binding dirty.
                updateRegistration(0, field);

                if(field != null)
                    topString = (String) field.get();
            }

            if((dirtyFlags & 0b0000_0001_1010L) != 0) {
                ObservableField field = null;

                if(timezoneRowModel != null) {
                    field = timezoneRowModel.bottomText;
                }

                updateRegistration(1, field);

                if(field != null)
                    bottomString = (String) field.get();
            }

            if((dirtyFlags & 0b0000_0001_1100L) != 0) {
                ObservableField field = null;

                if(timezoneRowModel != null) {
                    field = timezoneRowModel.offsetText;
                }

                updateRegistration(2, field);

                if(field != null)
                    timestampString = (String) field.get();
            }
        }

        if((dirtyFlags & 0b0000_0001_1001L) != 0)
            TextViewBindingAdapter.setText((AppCompatTextView) topView, topString);

        // Only bit 4 attaches the listener; a field change or a new model keeps the listener
        // already in place.
        if((dirtyFlags & 0b0000_0000_0001_0000L) != 0)
            root.setOnClickListener(clickListener);

        if((dirtyFlags & 0b0000_0001_1100L) != 0) {
            final TextView textView = timestampView;

            try {
                // Both fonts are loaded on each offset change; if loading or span building throws,
                // the catch shows the plain string instead.
                final Typeface firstFont = ResourcesCompat.getFont(textView.getContext(), 2131296283);
                final Typeface secondFont = ResourcesCompat.getFont(textView.getContext(), 2131296285);

                // The first three characters and the rest of the offset use different fonts.
                if(firstFont != null && secondFont != null) {
                    final SpannableStringBuilder builder = new SpannableStringBuilder(timestampString);

                    // For a six-character string the spans cover indexes 0 to 2 and 4 to 5. A null
                    // string or one shorter than four characters makes a call here throw, and the
                    // catch handles it.
                    builder.setSpan(new TypefaceSpan(firstFont), 0, 3, 34);
                    builder.setSpan(new TypefaceSpan(secondFont), 4, timestampString.length(), 34);

                    textView.setText(builder);
                }
            }
            catch(Exception e) {
                // Fallback: sets the unstyled string and logs the exception message, or a fixed
                // text when the message is null.
                textView.setText(timestampString);

                final String message = e.getMessage();

                AppLogger.log("BindingAdapter", "setTimestampOffsetText",
                        message == null ? "exception in setTimestampOffsetText" : message);
            }
        }

        if((dirtyFlags & 0b0000_0001_1010L) != 0)
            TextViewBindingAdapter.setText((AppCompatTextView) bottomView, bottomString);
    }

    @Override
    public final void onClick(final int position) {
        // The position argument is ignored; nothing happens while no model is set.
        final TimezoneRowModel model = (TimezoneRowModel) data;

        if(model != null)
            model.onItemClick.invoke(model.item);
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
            // Bit 4 alone passes every mask in executeBindings, so all three fields are read and
            // registered and the click listener is attached.
            dirtyFlags = 0b0000_0000_0001_0000L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableAssignmentComplete = true;

        // 15 is the id of the row model variable.
        if(15 == variableId) {
            // Throws ClassCastException if the value is not a TimezoneRowModel.
            data = (TimezoneRowModel) variable;

            synchronized (this) {
                // Bit 3 falls in the top, bottom and offset masks, so a new model refreshes all
                // three texts but does not reattach the listener.
                dirtyFlags |= 0b0000_0000_0000_1000L;
            }

            notifyPropertyChanged(15);

            super.requestRebind();
        }
        else
            variableAssignmentComplete = false;

        // False tells the caller that this binding has no variable with that id.
        return variableAssignmentComplete;
    }
}
