/*
 * Holds the stopwatch screen's observable state: formatted time, seconds, run and idle flags,
 * title and ad items. On creation it sets RESET, launches the pause restore on IO and attaches the
 * idle callback. updateDisplay turns a millisecond count into the shown text and records it in
 * pausedTime. refreshElapsed derives elapsedTime from the clock and pausedTime, then launches the
 * tick job.
 */
package app.fenlerix.stopwatch;

import app.abtest.FeatureFlags;
import app.alarm.notification.PreferenceStore;
import app.ads.ExceptionUtils;
import app.ads.StopwatchAdUnit;
import dispatch.Dispatcher;
import di.module.Intrinsics;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.welrovan.android.fenlerix.data.model.StopWatchState;

import kotlinx.coroutines.CoroutineScope;

import java.text.DecimalFormat;

public final class StopWatchViewModel extends AndroidViewModel {
    public static final int ZERO = 0;
    /**
     * Set only in refreshElapsed, as the current elapsedRealtime minus pausedTime.
     */
    public long elapsedTime;
    public final Dispatcher dispatchers;
    public final PreferenceStore preferences;
    public final ObservableInt seconds = new ObservableInt();
    public final ObservableField displayTime = new ObservableField("00 : 00 . 00");
    public final ObservableField state = new ObservableField(StopWatchState.RESET);
    public final ObservableBoolean isRunning = new ObservableBoolean();
    public final ObservableField title = new ObservableField();
    /**
     * Starts true to agree with the initial RESET state, because the idle callback only updates it
     * on later changes.
     */
    public final ObservableBoolean isIdle = new ObservableBoolean(true);
    public final ObservableField adItems = new ObservableField(ExceptionUtils.toAdItems(StopwatchAdUnit.adUnit));
    /**
     * The flag is read once here, so later changes to it are not picked up by this instance.
     */
    public final ObservableField isPreloadingAdsEnabled = new ObservableField(Boolean.valueOf(FeatureFlags.isEnabled("minusone_preloading_ads_enable")));
    public long pausedTime = 0;

    public StopWatchViewModel(Application context, Dispatcher dispatcher, PreferenceStore pref) {
        super(context);
        this.dispatchers = dispatcher;
        this.preferences = pref;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        this.state.set(StopWatchState.RESET);
        // The restore runs asynchronously on IO and may set PAUSE after the RESET above, before
        // the idle callback is added, so isIdle does not react to that change.
        Intrinsics.launch(viewModelScope, dispatcher.io, null, new RestorePauseStateCoroutine(this, null), 2);
        this.state.addOnPropertyChangedCallback(new IdleStateCallback(this));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The title text must be at least five characters long, or setting the span below throws
        // IndexOutOfBoundsException.
        builder.append(context.getString(2132018334));
        Drawable drawable = ContextCompat.getDrawable(context, 2131231329);
        if (drawable != null) {
            // Both sides use the same dimension, so the icon is square.
            drawable.setBounds(0, 0, (int) context.getResources().getDimension(2131165520),
                    (int) context.getResources().getDimension(2131165520));
        }
        // Put the icon over the character at index 4 of the title
        builder.setSpan(drawable != null ? new ImageSpan(drawable, 2) : null, 4, 5, 17);
        this.title.set(builder);
    }

    public static final void restorePauseState(StopWatchViewModel viewModel) {
        // Reads go straight to the underlying SharedPreferences, with false and 0 as defaults when
        // nothing was saved.
        if (viewModel.preferences.sharedPreferences.getBoolean("STOP_WATCH_PAUSE_STATE", false)) {
            viewModel.state.set(StopWatchState.PAUSE);
            viewModel.pausedTime = viewModel.preferences.sharedPreferences.getLong("STOP_WATCH_PAUSE_TIME", 0);
        }
    }

    /**
     * Example: 83456 ms gives m 1, s 23, ms 45, shown as "01 : 23 . 45"; 3723456 ms gives h 1, m
     * 2, s 3, shown as "01 : 02 : 03", with hundredths dropped once an hour is reached.
     */
    public static final void updateDisplay(StopWatchViewModel viewModel, long elapsedTime) {
        // Locking on the view model keeps one call's writes to seconds, text and pausedTime from
        // interleaving with another call's.
        synchronized (viewModel) {
            DecimalFormat format = new DecimalFormat("00");
            int h = (int) (elapsedTime / 3600000);
            int rem = (int) (elapsedTime % 3600000);
            int m = rem / 60000;
            int s = (rem % 60000) / 1000;
            int ms = (int) ((elapsedTime % 1000) / 10);
            String timeString = "";
            if (h > 0) {
                timeString += format.format(h) + " : ";
            }
            timeString += format.format(m) + " : ";
            timeString += format.format(s);
            if (h == 0) {
                timeString += " . " + format.format(ms);
            }
            viewModel.seconds.set(s);
            viewModel.displayTime.set(timeString);
            // pausedTime keeps the elapsed time shown, so a pause or resume continues from it.
            viewModel.pausedTime = elapsedTime;
        }
    }

    public final void refreshElapsed() {
        // Example: a clock reading of 500000 with pausedTime 83456 gives 416544, the clock value
        // at which a count from zero would have begun.
        this.elapsedTime = SystemClock.elapsedRealtime() - this.pausedTime;
        // The tick job runs on the IO dispatcher in viewModelScope, and this method returns
        // without waiting for it.
        Intrinsics.launch(ViewModelKt.getViewModelScope(this), this.dispatchers.io, null, (kotlin.jvm.functions.Function2) (scope, c) -> new StopwatchTickJob(this).invoke((kotlin.coroutines.Continuation) c), 2);
    }
}
