package alarm;

import app.notify.FcmUtils;

/**
 * Has the same body as ApplyRingtoneJob: one launchWithCallbacks call with the id, the snooze
 * store and the IO scope.
 */
public final class ApplyRingtoneRetryJob extends O7.i_2 implements U7.c_2 {
    public final AlarmController service;
    public final int ringtoneId;

    public ApplyRingtoneRetryJob(AlarmController service, int ringtoneId, M7.e_2 completion) {
        super(2, completion);
        this.service = service;
        this.ringtoneId = ringtoneId;
    }

    @Override
    public final M7.e_2 create(Object obj, M7.e_2 continuation) {
        return new ApplyRingtoneRetryJob(service, ringtoneId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyRingtoneRetryJob create = (ApplyRingtoneRetryJob) create((j9.E_2) obj, (M7.e_2) obj2);
        I7.v_2 unit = I7.v_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        N7.a_2 suspended = N7.a_2.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        AlarmController service2 = service;
        // The arguments match ApplyRingtoneJob exactly, so changing one without the other makes
        // them diverge.
        FcmUtils.launchWithCallbacks(service2.snoozeStore, service2.ioScope, Integer.valueOf(ringtoneId), new AlarmSetupCallback(0, service2, false), null, 24);
        return I7.v_2.a;
    }
}
