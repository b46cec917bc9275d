/*
 * Binds one WeekDaysModel to a week-day text view inside a LinearLayout root and forwards taps to
 * the model. Dirty bits are 1 when the model's observed ObservableBoolean changes, 2 when a new
 * model is set, and 4 on invalidateAll. For any of these bits, executeBindings re-registers the
 * observer on the current state and restyles the text. It sets the text only for bits 2 or 4, and
 * attaches the click listener only for bit 4.
 */
package app.alarm.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.ClickHandler;
import com.welrovan.android.fenlerix.data.model.WeekDaysModel;
import app.alarm2.AlarmClickListener;
import app.ui.binding.SingleViewBaseBinding;

@SuppressWarnings("unchecked")
public final class WeekDaysItemBindingImpl extends SingleViewBaseBinding implements ClickHandler {
    @NonNull
    public final AlarmClickListener clickListener;
    /**
     * The constructor sets it to -1, and invalidateAll then sets it to 4.
     */
    public long dirtyFlags;
    @NonNull
    public final AppCompatTextView weekDayTextView;

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Local field 0 is the only slot, registered in executeBindings for the model's state.
        return onChangeState((ObservableBoolean) obj, i2);
    }

    public WeekDaysItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private WeekDaysItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observed ObservableBoolean.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        AppCompatTextView textView = (AppCompatTextView) bindings[1];
        this.weekDayTextView = textView;
        textView.setTag((Object) null);
        setRootTag(root);
        // Built with this binding as its ClickHandler. executeBindings attaches it to the text
        // view on a full pass.
        this.clickListener = new AlarmClickListener(1, 1, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (12 == i) {
            // Only id 12 is accepted, and the value must be a WeekDaysModel or the cast throws.
            setView((WeekDaysModel) obj);
        } else {
            return false;
        }
        return true;
    }

    private boolean onChangeState(ObservableBoolean observableBoolean, int i) {
        // Field id 0 is the whole-object change that ObservableBoolean.set reports. Returning true
        // makes the library schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private void setView(@Nullable WeekDaysModel weekDaysModel) {
        this.view = weekDaysModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Property id 12 matches the variable id handled by setVariable.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WeekDaysModel weekDaysModel = (WeekDaysModel) this.view;
        ObservableBoolean state = null;
        Drawable drawable = null;
        int i = 0;
        String text = null;
        boolean z = false;
        if ((j & 7) != 0) {
            // The text is re-read only for bits 2 or 4, because bit 1 alone means only the state
            // changed.
            if ((j & 6) != 0 && weekDaysModel != null) {
                text = weekDaysModel.geyWeekDayText();
            }
            if (weekDaysModel != null) {
                state = weekDaysModel.getState();
            }
            // Moves the slot-0 listener to the current state, so flips of an old model's state
            // stop marking this binding dirty. A null state just removes the listener.
            updateRegistration(0, state);
            if (state != null) {
                z = state.get();
            }
            if ((j & 7) != 0) {
                j |= z ? 80 : 40;
            }
            // A true state picks the first colour and drawable resources. False, or a null model,
            // picks the second, so an unset model looks the same as false.
            i = getColorFromResource(this.weekDayTextView, z ? 2131100841 : 2131100840);
            drawable = AppCompatResources.getDrawable(this.weekDayTextView.getContext(), z ? 2131230913 : 2131230915);
        }
        if ((j & 7) != 0) {
            ViewBindingAdapter.setBackground(this.weekDayTextView, drawable);
            this.weekDayTextView.setTextColor(i);
        }
        if ((j & 4) != 0) {
            this.weekDayTextView.setOnClickListener(this.clickListener);
        }
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.weekDayTextView, text);
        }
    }

    @Override
    public void onClick(int i) {
        // The click id is ignored, and with no model set the tap does nothing.
        WeekDaysModel weekDaysModel = (WeekDaysModel) this.view;
        if (weekDaysModel != null) {
            weekDaysModel.onSelectedWeekDay();
        }
    }
}
