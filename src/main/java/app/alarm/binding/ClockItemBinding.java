/*
 * Keeps one world-clock card in step with a RowSavedTimeZone view model through Android data
 * binding. executeBindings registers each observable field of the model under its own slot. When
 * one of them changes, onFieldChange sets that slot's dirty bit and a rebind follows. The next
 * executeBindings pass reads and clears the flags under the object lock and updates only the views
 * whose bits were set. Clicks on the card, the icon and the action view come back through
 * handleCallback, which forwards them to the model and does nothing while no model is set.
 */
package app.alarm.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.BindingAdaptersKt;
import callback.ClickHandler;
import com.welrovan.android.fenlerix.R;
import com.welrovan.android.fenlerix.widget.CustomDigitalClock;
import listeners.LongClickListener;
import di.module.Intrinsics;
import app.alarm2.AlarmClickListener;
import app.model2.TimezoneInfo2;
import text.StringSearch;
import com.welrovan.android.fenlerix.presentation.clock.viewModel.RowSavedTimeZone;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Binds one world-clock card to a saved city (RowSavedTimeZone). Bits 1 to 128 are isVisible, title, selected,
 * iconRes, duration, label, loading and subtitle. Bit 256 is the view model itself, and 512 is the
 * one-time listener setup.
 */
public final class ClockItemBinding extends ClockBindingBase implements ClickHandler {
    /**
     * Pending-change mask, read and written inside synchronized (this) blocks in the methods
     * shown. Any set bit means the matching views are stale until the next executeBindings pass.
     */
    public long dirtyFlags;
    /**
     * Card body, which receives the selection background, the click listener and the model's
     * long-click listener.
     */
    public final ConstraintLayout clockLayout;
    /**
     * Shows the duration offset as formatted hours-and-minutes text.
     */
    public final AppCompatTextView timeText;
    /**
     * Shown while the model's loading flag is true, and hidden otherwise.
     */
    public final ProgressBar progressBar;
    /**
     * Shown or hidden together with the action view by isVisible, with its clicks going to
     * callback 2.
     */
    public final ImageView iconView;
    /**
     * Built in the constructor with first arguments 3, 1 and 2, the same values handleCallback
     * switches on.
     */
    public final AlarmClickListener labelClickListener;
    public final AlarmClickListener layoutClickListener;
    public final AlarmClickListener iconClickListener;

    @Override
    public final void executeBindings() {
        long j;
        // The snapshot and the clear happen together so a change arriving during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so every section of this pass uses the same model even if setVariable replaces
        // it meanwhile.
        RowSavedTimeZone clockViewModel = this.viewModel;
        boolean zIsVisible = false;
        String str = null;
        int colorFromResource = 0;
        int iconRes = 0;
        ObservableInt observableInt = null;
        LongClickListener longClickListener = null;
        TimezoneInfo2 timezoneInfo2 = null;
        String str3 = null;
        boolean isLoading = false;
        boolean notLoading = false;
        String str4 = null;
        // Each mask below is one field bit plus 256 (model replaced) and 512 (first pass). For
        // example, 769 = 512 + 256 + 1, so isVisible is re-read when it changed, when the model
        // changed or on setup. The mask 1023 covers all ten bits.
        if ((1023 & j) != 0) {
            if ((j & 769) != 0) {
                ObservableBoolean observableBoolean = clockViewModel != null ? clockViewModel.isVisible : null;
                // Attaches a change listener to this observable under slot 0, so later set() calls
                // reach onFieldChange with i = 0. Passing null drops whatever was registered in
                // that slot before.
                updateRegistration(0, observableBoolean);
                zIsVisible = observableBoolean != null ? observableBoolean.get() : false;
            }
            if ((j & 770) != 0) {
                ObservableField<String> observableField = clockViewModel != null ? clockViewModel.title : null;
                updateRegistration(1, observableField);
                str = observableField != null ? observableField.get() : null;
            }
            if ((j & 772) != 0) {
                ObservableBoolean observableBoolean = clockViewModel != null ? clockViewModel.selected : null;
                updateRegistration(2, observableBoolean);
                boolean z4 = observableBoolean != null ? observableBoolean.get() : false;
                if ((j & 772) != 0) {
                    j |= z4 ? 2048L : 1024L;
                }
                // Selected cards get the primary colour and the rest get white_90s. The colour
                // becomes a background drawable further down.
                colorFromResource = ViewDataBinding.getColorFromResource(z4 ? this.clockLayout : this.clockLayout, z4 ? R.color.primary : R.color.white_90s);
            }
            if ((j & 776) != 0) {
                ObservableInt observableInt2 = clockViewModel != null ? clockViewModel.iconRes : null;
                updateRegistration(3, observableInt2);
                if (observableInt2 != null) {
                    iconRes = observableInt2.get();
                }
            }
            if ((j & 784) != 0) {
                // The observable itself is kept, not just its value, because the duration
                // formatting below reads it again.
                observableInt = clockViewModel != null ? clockViewModel.duration : null;
                updateRegistration(4, observableInt);
                if (observableInt != null) {
                    observableInt.get();
                }
            }
            // longClickListener and timezone are plain fields, not observables. They are picked up
            // only when the model is replaced or on the first pass, and never through
            // onFieldChange.
            if ((j & 768) != 0 && clockViewModel != null) {
                longClickListener = clockViewModel.longClickListener;
                timezoneInfo2 = clockViewModel.timezone;
            }
            if ((j & 800) != 0) {
                ObservableField<String> observableField = clockViewModel != null ? clockViewModel.label : null;
                updateRegistration(5, observableField);
                str3 = observableField != null ? observableField.get() : null;
            }
            if ((j & 832) != 0) {
                ObservableBoolean observableBoolean = clockViewModel != null ? clockViewModel.loading : null;
                updateRegistration(6, observableBoolean);
                isLoading = observableBoolean != null ? observableBoolean.get() : false;
                notLoading = !isLoading;
            }
            if ((j & 896) != 0) {
                ObservableField<String> observableField = clockViewModel != null ? clockViewModel.subtitle : null;
                updateRegistration(7, observableField);
                str4 = observableField != null ? observableField.get() : null;
            }
        }
        // Views are written only after every value is read, and each guard repeats the mask of the
        // read that produced its value.
        if ((j & 896) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str4);
        }
        if ((j & 832) != 0) {
            // The overlay receives notLoading and the progress bar isLoading, so exactly one of
            // the two is passed true.
            BindingAdaptersKt.bindVisibility(this.overlayView, notLoading);
            BindingAdaptersKt.bindVisibility(this.progressBar, isLoading);
        }
        if ((j & 768) != 0 && clockViewModel != null) {
            CustomDigitalClock digitalClock = this.digitalClock;
            Intrinsics.checkNotNullParameter(digitalClock, "digitalClock");
            Intrinsics.checkNotNullParameter(timezoneInfo2, "timezoneEntity");
            Calendar calendar = digitalClock.calendar;
            if (calendar != null) {
                // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown
                // zone string shows GMT time rather than failing. A clock with no calendar keeps
                // its zone but is still redrawn.
                calendar.setTimeZone(TimeZone.getTimeZone(timezoneInfo2.timezone));
            }
            // Forces a redraw so the zone change appears without waiting for some other draw
            // request.
            digitalClock.invalidate();
            View view = this.clockLayout;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(longClickListener, "longClickListener");
            view.setOnLongClickListener(longClickListener);
        }
        if ((j & 770) != 0) {
            TextViewBindingAdapter.setText(this.labelView, str);
        }
        if ((j & 800) != 0) {
            TextViewBindingAdapter.setText(this.detailView, str3);
        }
        if ((j & 772) != 0) {
            ViewBindingAdapter.setBackground(this.clockLayout, Converters.convertColorToDrawable(colorFromResource));
        }
        // These listeners are fixed objects, and handleCallback reads this.viewModel each time it
        // runs. They are therefore attached once, on the setup pass, and need no rebinding when
        // the model changes.
        if ((j & 512) != 0) {
            this.clockLayout.setOnClickListener(this.layoutClickListener);
            this.iconView.setOnClickListener(this.iconClickListener);
            this.actionView.setOnClickListener(this.labelClickListener);
        }
        if ((j & 784) != 0) {
            // Shows the offset minutes as an hours/minutes text, ahead or behind depending on the sign
            TextView view = this.timeText;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(observableInt, "value");
            // A negative offset is made positive here, and its sign only picks between the two
            // groups of strings below. For example, -150 becomes 150 and 0 stays 0.
            int minutes = observableInt.get() > 0 ? observableInt.get() : Math.abs(observableInt.get());
            String formatted = "";
            // Parsing the count with mm and printing it with HH:mm lets lenient parsing roll whole
            // hours out of the minutes. Both formats use the same default zone, so 150 parses as
            // 150 minutes past midnight and prints as 02:30.
            SimpleDateFormat format = new SimpleDateFormat("mm", Locale.getDefault());
            try {
                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date date = format.parse(String.valueOf(minutes));
                String s4;
                if (date != null) {
                    s4 = format1.format(date);
                } else {
                    s4 = null;
                }
                if (s4 != null) {
                    // formatted stays empty if parsing throws or yields null.
                    formatted = s4;
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
            // Splits 02:30 into hours "02" and minutes "30". Both keep their leading zeros, which
            // the checks below compare against.
            List list = StringSearch.split(formatted, new String[]{":"});
            String hours = (String) list.get(0);
            String mins = (String) list.get(1);
            // A positive offset uses the first group of five strings, and zero or negative uses
            // the second. Within a group, "00" hours picks the minutes-only string and "00"
            // minutes picks an hours-only string; otherwise an hours-and-minutes string is used,
            // each with a variant for more than one hour. For example, -150 takes the second
            // group's more-than-one-hour string with 2 and "30", and 0 gives "00:00" and the
            // second group's minutes-only string.
            view.setText(observableInt.get() > 0
                    ? Intrinsics.areEqual(hours, "00") ? view.getContext().getString(2132018471, mins)
                    : Intrinsics.areEqual(mins, "00")
                    ? Integer.parseInt(hours) > 1
                    ? view.getContext().getString(2132018467, Integer.valueOf(Integer.parseInt(hours)))
                    : view.getContext().getString(2132018470, Integer.valueOf(Integer.parseInt(hours)))
                    : Integer.parseInt(hours) > 1
                    ? view.getContext().getString(2132018468, Integer.valueOf(Integer.parseInt(hours)), mins)
                    : view.getContext().getString(2132018469, Integer.valueOf(Integer.parseInt(hours)), mins)
                    : Intrinsics.areEqual(hours, "00") ? view.getContext().getString(2132018465, mins)
                    : Intrinsics.areEqual(mins, "00")
                    ? Integer.parseInt(hours) > 1
                    ? view.getContext().getString(2132018461, Integer.valueOf(Integer.parseInt(hours)))
                    : view.getContext().getString(2132018464, Integer.valueOf(Integer.parseInt(hours)))
                    : Integer.parseInt(hours) > 1
                    ? view.getContext().getString(2132018462, Integer.valueOf(Integer.parseInt(hours)), mins)
                    : view.getContext().getString(2132018463, Integer.valueOf(Integer.parseInt(hours)), mins));
        }
        if ((j & 769) != 0) {
            BindingAdaptersKt.bindVisibility(this.iconView, zIsVisible);
            BindingAdaptersKt.bindVisibility(this.actionView, zIsVisible);
        }
        if ((j & 776) != 0) {
            ImageView imageView = this.imageView;
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            // With no model, iconRes stays 0 and is passed on as it is.
            imageView.setImageResource(iconRes);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelIsVisible((ObservableBoolean) obj, i2);
            case 1:
                return onChangeViewModelTitle((ObservableField) obj, i2);
            case 2:
                return onChangeViewModelSelected((ObservableBoolean) obj, i2);
            case 3:
                return onChangeViewModelIconRes((ObservableInt) obj, i2);
            case 4:
                return onChangeViewModelDuration((ObservableInt) obj, i2);
            case 5:
                return onChangeViewModelLabel((ObservableField) obj, i2);
            case 6:
                return onChangeViewModelLoading((ObservableBoolean) obj, i2);
            case 7:
                return onChangeViewModelSubtitle((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    public ClockItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the layout's 12 tagged views into an array by binding index, with
        // no include layouts and no id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, null));
    }

    private ClockItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base class receives seven of the views. Slots 0, 1, 11, 4 and 5 are handled here,
        // and slot 0 only to clear its tag.
        super(dataBindingComponent, view, (AppCompatTextView) bindings[7], (View) bindings[9], (CustomDigitalClock) bindings[3], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[6]);
        // All bits are set only until invalidateAll below replaces them with 512.
        this.dirtyFlags = -1L;
        // Clearing these tags removes the binding markers mapBindings used to find the views.
        this.subtitleView.setTag(null);
        this.overlayView.setTag(null);
        this.digitalClock.setTag(null);
        this.labelView.setTag(null);
        this.detailView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.clockLayout = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[11];
        this.timeText = appCompatTextView;
        appCompatTextView.setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[4];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        ImageView imageView = (ImageView) bindings[5];
        this.iconView = imageView;
        imageView.setTag(null);
        this.imageView.setTag(null);
        this.actionView.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view later.
        setRootTag(view);
        this.labelClickListener = new AlarmClickListener(3, 1, this);
        this.layoutClickListener = new AlarmClickListener(1, 1, this);
        this.iconClickListener = new AlarmClickListener(2, 1, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 alone gives a full pass because every section mask in executeBindings includes
            // it, and it also attaches the click listeners.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the setup bit 512.
            return this.dirtyFlags != 0;
        }
    }

    private boolean onChangeViewModelIsVisible(ObservableBoolean observableBoolean, int i) {
        // Only field id 0 counts, which these observables report when their whole value is set.
        // Any other id is ignored and causes no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelSelected(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelIconRes(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelDuration(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelLabel(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(ObservableField observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 15 is accepted. The cast throws ClassCastException for anything other
        // than a RowSavedTimeZone, while null is accepted and clears the model.
        if (15 != i) {
            return false;
        }
        this.viewModel = (RowSavedTimeZone) obj;
        synchronized (this) {
            // Bit 256 makes the next pass re-read every field from the new model and move each
            // registration slot onto its observables.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
        return true;
    }

    @Override
    public final void handleCallback(int i) {
        RowSavedTimeZone clockViewModel;
        // Callback 1 (card body) passes the model to its own onClick function. Callbacks 2 (icon)
        // and 3 (action view) both call refresh.
        if (i == 1) {
            RowSavedTimeZone clockViewModel2 = this.viewModel;
            if (clockViewModel2 != null) {
                clockViewModel2.onClick.invoke(clockViewModel2);
            }
        } else if (i == 2) {
            RowSavedTimeZone clockViewModel3 = this.viewModel;
            if (clockViewModel3 != null) {
                clockViewModel3.refresh();
            }
        } else if (i == 3 && (clockViewModel = this.viewModel) != null) {
            clockViewModel.refresh();
        }
    }
}
