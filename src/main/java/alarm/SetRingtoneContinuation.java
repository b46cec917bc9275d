/*
 * Holds the suspended state of AlarmScheduler.showAlarm, alongside owner, intent, alarmId and
 * enabled fields. On resume it saves the incoming value in result, sets the sign bit of type and
 * re-enters showAlarm with 0, null, false and this object.
 */
package alarm;

import android.content.Intent;

public final class SetRingtoneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int type;
    public AlarmScheduler owner;
    public Intent intent;
    public int alarmId;
    public boolean enabled;
    public Object result;
    public final AlarmScheduler service;

    public SetRingtoneContinuation(AlarmScheduler service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.type |= Integer.MIN_VALUE;
        return this.service.showAlarm(0, null, false, this);
    }
}
