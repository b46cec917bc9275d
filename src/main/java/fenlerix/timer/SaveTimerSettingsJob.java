/*
 * Coroutine body that saves the timer settings held in TimerSettingsViewModel and then reports
 * them. It builds a TimerSettingsModel from the ringtone URI, volume, vibration flag and duration
 * pair, and stores its Gson JSON under the "savedTimerSettings" preference key. It then sends
 * three tracking events: volume, vibration as "ON" or "OFF", and auto-dismiss length in seconds.
 * All values are read from the view model when the body runs.
 */
package fenlerix.timer;

import app.connectivity.CommonUtils;

import com.google.gson.Gson;
import com.welrovan.android.fenlerix.data.model.RingToneModel;
import com.welrovan.android.fenlerix.data.model.TimerSettingsModel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.datastore.PreferencesAccess;

import java.util.concurrent.TimeUnit;

public final class SaveTimerSettingsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerSettingsViewModel viewModel;

    public SaveTimerSettingsJob(TimerSettingsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveTimerSettingsJob(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveTimerSettingsJob job = (SaveTimerSettingsJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TimerSettingsViewModel viewModel = this.viewModel;
        RingToneModel ringtone = viewModel.selectedRingtone;
        Boolean vibration;
        // With no ringtone selected, String.valueOf receives null and the stored URI string is
        // "null". A null vibration value is stored as false.
        TimerSettingsModel model = new TimerSettingsModel(String.valueOf(ringtone != null ? ringtone.getUri() : null),
                viewModel.volume,
                ((vibration = (Boolean) viewModel.vibrationEnabled.get()) == null ? Boolean.FALSE : vibration).booleanValue(),
                ((Number) viewModel.duration.getFirst()).intValue(),
                (TimeUnit) viewModel.duration.getSecond());
        PreferencesAccess.saveString("savedTimerSettings", new Gson().toJson(model));
        int volume = viewModel.volume;
        CommonUtils.trackEvent("MinusOne_Timer_Settings_Volume_Modified", Integer.valueOf(volume), null, null, null, null, 60);
        // Only an exact Boolean.TRUE counts as ON, so null reports OFF, matching the false stored
        // above.
        String vibratorFlag = Intrinsics.areEqual(viewModel.vibrationEnabled.get(), Boolean.TRUE) ? "ON" : "OFF";
        CommonUtils.trackEvent("MinusOne_Timer_Settings_Vibration_Toggled", vibratorFlag, null, null, null, null, 60);
        // Auto-dismiss is reported in seconds
        Pair duration = viewModel.duration;
        Object timeUnit = duration.getSecond();
        int value = ((Number) duration.getFirst()).intValue();
        // Any unit other than SECONDS is counted as minutes: (2, MINUTES) reports 120, while (30,
        // SECONDS) reports 30.
        int seconds = timeUnit != TimeUnit.SECONDS ? value * 60 : value;
        CommonUtils.trackEvent("MinusOne_Timer_Settings_AutoDismiss_Set", Integer.valueOf(seconds), null, null, null, null, 60);
        return Unit.INSTANCE;
    }
}
