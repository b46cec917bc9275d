/*
 * Coroutine body that reports a ringtone choice by sending "MinusOne_Timer_Settings_Ringtone_Set"
 * with the chosen ringtone's name. TimerSettingsViewModel.selectRingtone launches it on the io
 * dispatcher only for a non-null ringtone, so getName here always has a model to call on. create
 * gives the captured ringtone to a new instance per continuation, and invoke runs it immediately
 * and returns Unit.
 */
package fenlerix.timer;

import app.connectivity.CommonUtils;

import com.welrovan.android.fenlerix.data.model.RingToneModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RingtoneSelectedTrackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RingToneModel ringtone;

    public RingtoneSelectedTrackJob(RingToneModel ringtone, Continuation continuation) {
        super(2, continuation);
        this.ringtone = ringtone;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RingtoneSelectedTrackJob(ringtone, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RingtoneSelectedTrackJob job = (RingtoneSelectedTrackJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CommonUtils.trackEvent("MinusOne_Timer_Settings_Ringtone_Set", ringtone.getName(), null, null, null, null, 60);
        return Unit.INSTANCE;
    }
}
