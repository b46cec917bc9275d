package fenlerix.timer;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import adunits.TimerAdUnit;
import app.abtest.FeatureFlags;
import app.alarm.AlarmRepositoryCall;
import app.connectivity.CommonUtils;
import dispatch.Dispatcher;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The countdown timer tab: hour / minute / second pickers, presets (1, 10, 30 minutes), the
 * running CountDownTimer, its progress and state, as observables for data binding. The first
 * commit names it TimerViewModel (its helper jobs) and TimerViewModel2 (the tab binding, DI):
 * this is the one class for both. The picker inputs are inputHours / inputMinutes / inputSeconds.
 *
 * pickerState: -1 nothing set, 0 set and startable, 1 counting down, 2 paused, 3 reset.
 * stateFlag goes true when the countdown reaches zero (the timer rings) and false while it runs.
 */
public final class TimerViewModel extends ViewModel {

    public final Application application;
    /** The same application, under the name the state callback reads. */
    public final Application app;
    public final Dispatcher dispatcher;
    public final AlarmRepositoryCall ringtoneUseCase;

    // Picker observables
    public final ObservableInt hoursValue = new ObservableInt(0);
    public final ObservableInt minutesValue = new ObservableInt(0);
    public final ObservableInt secondsValue = new ObservableInt(0);

    public int hours, minutes, seconds;
    public String inputHours = "00";
    public String inputMinutes = "00";
    public String inputSeconds = "00";
    /** Remaining time of a started (running or paused) countdown; 0 when none was started. */
    public long timerMillis;
    public int totalSeconds, progressSteps;
    public boolean presetSelected;
    public CountDownTimer countDownTimer;

    // UI state
    public final ObservableField displayText = new ObservableField();
    public final ObservableInt progressValue = new ObservableInt();
    public final ObservableInt progressMax = new ObservableInt();
    /** The tab's ad placement (read by the binding as titleText, set by SetActiveJob as status). */
    public final ObservableField titleText = new ObservableField(TimerAdUnit.DEFAULT);
    public final ObservableField status = titleText;
    public final ObservableField preloadingAdsText =
            new ObservableField(FeatureFlags.isEnabled("minusone_preloading_ads_enable"));
    /** Whether the tab's ad is shown (fenlerix_minusone_timertab_ad_enable). */
    public final ObservableBoolean flagEnabled = new ObservableBoolean(false);
    public final ObservableBoolean adsEnabled = flagEnabled;

    public final ObservableBoolean pickersVisible = new ObservableBoolean(false);
    public final ObservableBoolean presetOneFlag = new ObservableBoolean(false);
    public final ObservableBoolean presetTenFlag = new ObservableBoolean(false);
    public final ObservableBoolean presetThirtyFlag = new ObservableBoolean(false);

    public final PickerChangeListener hoursPicker = new PickerChangeListener(this, 0);
    public final PickerChangeListener minutesPicker = new PickerChangeListener(this, 1);
    public final PickerChangeListener secondsPicker = new PickerChangeListener(this, 2);

    public final ObservableBoolean stateFlag = new ObservableBoolean(false);
    public final ObservableBoolean readyFlag = new ObservableBoolean();
    public final ObservableInt pickerState = new ObservableInt(-1);
    public final ObservableBoolean enabledFlag = new ObservableBoolean(true);

    /** Binding names of the progress value and the picker state. */
    public final ObservableInt currProgress = progressValue;
    public final ObservableInt timerState = pickerState;

    public TimerViewModel(Application application, Dispatcher dispatcher,
                          AlarmRepositoryCall getAllRingToneListUseCase) {
        super();
        this.application = application;
        this.app = application;
        this.dispatcher = dispatcher;
        this.ringtoneUseCase = getAllRingToneListUseCase;

        pickerState.addOnPropertyChangedCallback(new ResetEnabledCallback(this));
        stateFlag.addOnPropertyChangedCallback(new TimerRunningCallback(this));

        // The default ringtone is stored once, off the main thread, before the timer first rings.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher.io, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) ->
                        DefaultRingtoneSaverKt.saveDefaultRingtone(this, (kotlin.coroutines.Continuation) continuation));
    }

    /** Starts (or resumes) the countdown from the remaining time, else from the given h, m, s. */
    public final void startTimer(String h, String m, String s) {
        if (timerMillis == 0L && totalSeconds <= 0) {
            return;
        }
        if (pickerState.get() != 2) {
            // Four progress steps per second, as setTime.
            progressSteps = totalSeconds * 4;
            pickerState.set(0);
        }
        long total = timerMillis;
        if (total == 0L) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Parsed in UTC on 1970-01-01, the date equals the duration in milliseconds.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date parsed = sdf.parse("1970-01-01 " + h + ":" + m + ":" + s);
                total = parsed != null ? parsed.getTime() : 0L;
            } catch (java.text.ParseException e) {
                total = 0L;
            }
        }
        if (total <= 0L) {
            return;
        }
        CommonUtils.trackEvent("MinusOne_Timer_Started", TimeUnit.MILLISECONDS.toSeconds(total),
                null, null, null, null, 60);
        countDownTimer = new CountdownTicker(this, total);
        countDownTimer.start();
    }

    /** Restarts the countdown from the current remaining time (after +1 minute). */
    public static void refreshDisplay(TimerViewModel vm, String h, String m, String s) {
        vm.startTimer(h, m, s);
    }

    /** Seconds of the countdown being started: what the play-click event reports. */
    public static long getTrackingValue(TimerViewModel vm) {
        return vm.timerMillis != 0L ? TimeUnit.MILLISECONDS.toSeconds(vm.timerMillis) : vm.totalSeconds;
    }

    public final int setTime(int h, int m, int s) {
        totalSeconds = h * 3600 + m * 60 + s;
        progressValue.set(totalSeconds * 4);
        progressMax.set(totalSeconds * 4);
        return totalSeconds;
    }

    /** Marks the timer as ringing (true) or not; the state callback starts or syncs the service. */
    public final void updateState(boolean ringing) {
        stateFlag.set(ringing);
    }

    public final void refreshState() {
        if (hours == 0 && minutes == 0 && seconds == 0) {
            pickerState.set(-1);
        } else {
            pickerState.set(0);
        }
        if (!presetSelected) {
            selectPreset(4);
        }
    }

    public final void selectPreset(int index) {
        switch (index) {
            case 1:
                presetSelected = true;
                presetOneFlag.set(!presetOneFlag.get());
                presetTenFlag.set(false);
                presetThirtyFlag.set(false);
                resetPickers(this, 1);
                CommonUtils.trackEvent("MinusOne_Timer_Preset_Clicked", 1, null, null, null, null, 60);
                break;
            case 2:
                presetSelected = true;
                presetOneFlag.set(false);
                presetTenFlag.set(!presetTenFlag.get());
                presetThirtyFlag.set(false);
                resetPickers(this, 10);
                CommonUtils.trackEvent("MinusOne_Timer_Preset_Clicked", 10, null, null, null, null, 60);
                break;
            case 3:
                presetSelected = true;
                presetOneFlag.set(false);
                presetTenFlag.set(false);
                presetThirtyFlag.set(!presetThirtyFlag.get());
                resetPickers(this, 30);
                CommonUtils.trackEvent("MinusOne_Timer_Preset_Clicked", 30, null, null, null, null, 60);
                break;
            default:
                presetOneFlag.set(false);
                presetTenFlag.set(false);
                presetThirtyFlag.set(false);
                break;
        }
    }

    public static void resetPickers(TimerViewModel vm, int minutes) {
        vm.hoursValue.set(0);
        vm.minutesValue.set(minutes);
        vm.secondsValue.set(0);
        vm.hoursValue.notifyChange();
        vm.minutesValue.notifyChange();
        vm.secondsValue.notifyChange();
        vm.hoursPicker.onValueChange(null, 0, 0);
        vm.minutesPicker.onValueChange(null, 0, minutes);
        vm.secondsPicker.onValueChange(null, 0, 0);
        vm.presetSelected = false;
    }

    public final void emitEvent(String text) {
        logEvent(this, text, null, 2);
    }

    /** Sends an analytics event off the main thread; bit 2 of mask drops the data argument. */
    public static void logEvent(TimerViewModel vm, String text, Object data, int mask) {
        if ((mask & 2) != 0) data = null;
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), vm.dispatcher.io, CoroutineStart.DEFAULT,
                new TrackEventJob(text, data, null, null, null, null));
    }

    @Override
    public final void onCleared() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onCleared();
    }
}
