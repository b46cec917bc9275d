/*
 * Holds the suspended state of AlarmScheduler.cancelSnoozedAlarm. On resume it stores the incoming
 * value in result, sets the sign bit of label and calls cancelSnoozedAlarm again with 0 and this
 * object, returning whatever that call gives back.
 */
package alarm;

public final class SaveRingtoneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AlarmScheduler owner;
    public int alarmId;
    public int label;
    public Object result;
    public final AlarmScheduler service;

    public SaveRingtoneContinuation(AlarmScheduler service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.cancelSnoozedAlarm(0, this);
    }
}
