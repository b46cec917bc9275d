/*
 * Holds the state of a countdown timer screen as observable fields that a data-binding layout
 * reads and writes. Presets, picker values and setTime fix the duration. startTimer turns the
 * hour, minute and second strings, or a stored timerMillis, into milliseconds and hands them to a
 * CountdownTicker. formatTime builds the two-digit time text from displayText or the stored
 * fields. Several public fields are aliases of one observable, so a write through either name
 * reaches the same listeners.
 */
package fenlerix.timer;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.abtest.FeatureFlags;
import adunits.TimerAdUnit;
import app.alarm.AlarmRepositoryCall;
import app.connectivity.CommonUtils;
import convert.ValueConverters;
import dispatch.Dispatcher;
import kotlinx.coroutines.CoroutineScope;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class TimerViewModel2 extends ViewModel {

    public final Application application;
    /** The same application, under the name the state callback reads. */
    public final Application app;
    public final Dispatcher dispatcher;
    public final AlarmRepositoryCall ringtoneUseCase;

    // Picker observables
    public final ObservableInt hoursValue = new ObservableInt(0);
    public final ObservableInt minutesValue = new ObservableInt(0);
    public final ObservableInt secondsValue = new ObservableInt(0);

    // Internal time fields
    public int hours, minutes, seconds;
    /**
     * With these defaults and a null displayText, formatTime returns "00:00.00"; they must stay
     * numeric strings.
     */
    public String inputHours = "00";
    public String inputMinutes = "00";
    public String inputSeconds = "00";
    public long timerMillis;
    /**
     * totalSeconds comes from setTime; progressSteps counts four steps per second, so 90 seconds
     * gives 360.
     */
    public int totalSeconds, progressSteps;
    public boolean presetSelected;
    public CountDownTimer countDownTimer;

    // UI state
    public final ObservableField displayText = new ObservableField();
    public final ObservableInt progressValue = new ObservableInt();
    public final ObservableInt progressMax = new ObservableInt();
    /** Binding names of the progress value and the picker state. */
    public final ObservableInt currProgress = progressValue;
    public final ObservableField titleText = new ObservableField(ValueConverters.convert(TimerAdUnit.DEFAULT));
    /** The tab's ad placement, as SetActiveJob names it. */
    public final ObservableField status = titleText;
    /**
     * The flag is read once, at construction, so later changes to it do not reach this field.
     */
    public final ObservableField preloadingAdsText = new ObservableField(FeatureFlags.isEnabled("minusone_preloading_ads_enable"));

    // Visibility and preset flags
    public final ObservableBoolean pickersVisible = new ObservableBoolean(false);
    public final ObservableBoolean presetOneFlag = new ObservableBoolean(false);
    public final ObservableBoolean presetTenFlag = new ObservableBoolean(false);
    public final ObservableBoolean presetThirtyFlag = new ObservableBoolean(false);

    // Picker change listeners
    public final PickerChangeListener hoursPicker = new PickerChangeListener(this, 0);
    public final PickerChangeListener minutesPicker = new PickerChangeListener(this, 1);
    public final PickerChangeListener secondsPicker = new PickerChangeListener(this, 2);

    // Timer state
    public final ObservableBoolean stateFlag = new ObservableBoolean(false);
    public final ObservableBoolean readyFlag = new ObservableBoolean();
    /** Whether the tab's ad is shown (set by SetActiveJob / ClearActiveJob, read by the binding). */
    public final ObservableBoolean flagEnabled = readyFlag;
    /**
     * adsEnabled and flagEnabled are the same object as readyFlag, so a write under any of the
     * three names notifies every binding of that flag.
     */
    public final ObservableBoolean adsEnabled = readyFlag;
    /**
     * -1 marks an all-zero time in refreshState, and 0 is set by refreshState and startTimer;
     * startTimer leaves the state as it is when it is 2.
     */
    public final ObservableInt pickerState = new ObservableInt(-1);
    /**
     * timerState is the same instance as pickerState, so writes through it also reach the
     * ResetEnabledCallback registered in the constructor.
     */
    public final ObservableInt timerState = pickerState;
    public final ObservableBoolean enabledFlag = new ObservableBoolean(true);

    public TimerViewModel2(Application application, Dispatcher dispatcher,
                           AlarmRepositoryCall getAllRingToneListUseCase) {
        super();
        di.module.Intrinsics.checkNotNullParameter(application, "application");
        di.module.Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        di.module.Intrinsics.checkNotNullParameter(getAllRingToneListUseCase, "getAllRingToneListUseCase");

        this.application = application;
        this.app = application;
        this.dispatcher = dispatcher;
        this.ringtoneUseCase = getAllRingToneListUseCase;
        ObservableField label = new ObservableField();

        pickerState.addOnPropertyChangedCallback(new ResetEnabledCallback(this));
        stateFlag.addOnPropertyChangedCallback(new TimerRunningCallback(this));

        // Build text with an inline icon span
        SpannableStringBuilder span = new SpannableStringBuilder();
        // The string needs at least five characters, because the image span below covers index 4
        // to 5; a shorter string makes setSpan throw.
        span.append(application.getString(2132018339));
        Drawable drawable = ContextCompat.getDrawable(application, 2131231326);
        if (drawable != null) {
            int size = (int) application.getResources().getDimension(2131165520);
            drawable.setBounds(0, 0, size, size);
        }
        ImageSpan imageSpan = drawable != null ? new ImageSpan(drawable, 2) : null;
        span.setSpan(imageSpan, 4, 5, 17);
        label.set(span);

        // Saving the default ringtone runs on the io dispatcher inside viewModelScope, so it is
        // cancelled if the view model is cleared first.
        di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(this), dispatcher.io, null,
                (kotlin.jvm.functions.Function2) (scope, c) -> DefaultRingtoneSaverKt.saveDefaultRingtone(this, (kotlin.coroutines.Continuation) c), 2);
    }

    // ── Core timer logic ──────────────────────────────────────────────────────

    public static final String formatTime(TimerViewModel2 vm) {
        // The result is shown and reported to tracking, and it is never null.
        String text;
        // With no display text, the time is built from the stored hour, minute and second input
        // strings, which must parse as numbers or Long.parseLong throws.
        if (vm.displayText.get() == null) {
            long min = Long.parseLong(vm.inputHours);
            long sec = Long.parseLong(vm.inputMinutes);
            long cs = Long.parseLong(vm.inputSeconds);
            text = String.format("%02d:%02d.%02d",
                    Arrays.copyOf(new Object[]{min, sec, cs}, 3));
        } else {
            text = (String) vm.displayText.get();
        }
        // An empty display text falls back to the int fields: hours 0, minutes 5 and seconds 3
        // give "00:05.03". Only a null text becomes the empty string.
        if (text != null && text.length() == 0) {
            text = String.format("%02d:%02d.%02d",
                    Arrays.copyOf(new Object[]{vm.hours, vm.minutes, vm.seconds}, 3));
        }
        return text == null ? "" : text;
    }

    public static final void startTimer(TimerViewModel2 vm, String h, String m, String s) {
        try {
            // Nothing starts unless a stored duration or a positive totalSeconds exists, so an
            // all-zero timer never begins.
            if (vm.timerMillis != 0L || vm.totalSeconds > 0) {
                // In state 2 the earlier progressSteps are kept; otherwise steps are rebuilt at
                // four per second and the state goes to 0.
                if (vm.pickerState.get() != 2) {
                    vm.progressSteps = vm.totalSeconds * 4;
                    vm.pickerState.set(0);
                }
                // The parts are read as a time on the epoch day in UTC, so getTime is the plain
                // duration: "00", "01", "30" gives 90000 ms. Text that does not parse throws
                // ParseException, which is rethrown unchecked below.
                String dateStr = "1970-01-01 " + h + ":" + m + ":" + s;
                di.module.Intrinsics.checkNotNullParameter(dateStr, "dateStr");
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parsed = sdf.parse(dateStr);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // A non-zero timerMillis takes priority over the parsed strings; if it is zero and
                // parsing yields null, the total is 0.
                long total = vm.timerMillis == 0L && parsed != null ? parsed.getTime() : vm.timerMillis;
                // For example, 90000 ms becomes 90 seconds in the start event.
                long toSeconds = unit.toSeconds(total);

                CommonUtils.trackEvent("MinusOne_Timer_Started",
                        toSeconds, null, null, null, null, 60);

                long startMs = vm.timerMillis == 0L && parsed != null ? parsed.getTime() : vm.timerMillis;
                vm.countDownTimer = new CountdownTicker(vm, startMs);
                vm.countDownTimer.start();
            }
        } catch (Throwable t) {
            // Checked exceptions such as ParseException leave this method unwrapped, without a
            // throws clause.
            throw rethrowUnchecked(t);
        }
    }

    /** The time the play-click event reports. */
    public static String getTrackingValue(TimerViewModel2 vm) {
        return formatTime(vm);
    }

    /** Starts (or resumes, from timerMillis) the countdown; RefreshDisplayJob's name for startTimer. */
    public static void refreshDisplay(TimerViewModel2 vm, String h, String m, String s) {
        startTimer(vm, h, m, s);
    }

    public final void startTimer(String h, String m, String s) {
        startTimer(this, h, m, s);
    }

    public final int setTime(int h, int m, int s) {
        // Inputs 1, 2 and 3 give 3723 seconds and a progress value and maximum of 14892, four
        // units per second, matching progressSteps in startTimer.
        totalSeconds = h * 3600 + m * 60 + s;
        progressValue.set(totalSeconds * 4);
        progressMax.set(totalSeconds * 4);
        return totalSeconds;
    }

    public final void refreshState() {
        if (hours == 0 && minutes == 0 && seconds == 0) {
            pickerState.set(-1);
        } else {
            pickerState.set(0);
        }
        // With no preset selected, index 4 reaches the default branch and clears all three preset
        // highlights.
        if (!presetSelected) {
            selectPreset(4);
        }
    }

    public final void selectPreset(int index) {
        // Indexes 1, 2 and 3 stand for 1, 10 and 30 minutes. Each toggles its own highlight, so
        // picking the same preset twice turns it off while still resetting the pickers. Any other
        // index only clears the highlights.
        switch (index) {
            case 1:
                presetSelected = true;
                presetOneFlag.set(!presetOneFlag.get());
                presetTenFlag.set(false);
                presetThirtyFlag.set(false);
                resetPickers(this, 1);
                CommonUtils.trackEvent("MinusOne_Timer_Preset_Clicked",
                        1, null, null, null, null, 60);
                break;
            case 2:
                presetSelected = true;
                presetOneFlag.set(false);
                presetTenFlag.set(!presetTenFlag.get());
                presetThirtyFlag.set(false);
                resetPickers(this, 10);
                CommonUtils.trackEvent("MinusOne_Timer_Preset_Clicked",
                        10, null, null, null, null, 60);
                break;
            case 3:
                presetSelected = true;
                presetOneFlag.set(false);
                presetTenFlag.set(false);
                presetThirtyFlag.set(!presetThirtyFlag.get());
                resetPickers(this, 30);
                CommonUtils.trackEvent("MinusOne_Timer_Preset_Clicked",
                        30, null, null, null, null, 60);
                break;
            default:
                presetOneFlag.set(false);
                presetTenFlag.set(false);
                presetThirtyFlag.set(false);
                break;
        }
    }

    public static void resetPickers(TimerViewModel2 vm, int minutes) {
        vm.hoursValue.set(0);
        vm.minutesValue.set(minutes);
        vm.secondsValue.set(0);
        // set notifies only when the value changes, so notifyChange makes the bindings refresh
        // even if a picker already held the value.
        vm.hoursValue.notifyChange();
        vm.minutesValue.notifyChange();
        vm.secondsValue.notifyChange();
        // Each picker listener is called directly with a null picker, an old value of 0 and the
        // new value.
        vm.hoursPicker.onValueChange(null, 0, 0);
        vm.minutesPicker.onValueChange(null, 0, minutes);
        vm.secondsPicker.onValueChange(null, 0, 0);
        vm.presetSelected = false;
    }

    public static void emitEvent(TimerViewModel2 vm, String text, Object data, int mask) {
        // The bit with value 2 in mask discards data, so emitEvent(String), which passes mask 2,
        // always sends a null payload.
        if ((mask & 2) != 0) data = null;
        CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
        di.module.Intrinsics.launch(scope, vm.dispatcher.io, null,
                new TrackEventJob(text, data, null, null, null, null), 2);
    }

    public static void logEvent(TimerViewModel2 vm, String text, Object data, int mask) {
        emitEvent(vm, text, data, mask);
    }

    public final void emitEvent(String text) {
        emitEvent(this, text, null, 2);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
