/*
 * Holds the resume state for AlarmListLoader.loadAlarms. When resumed, it stores the delivered
 * result, sets the top bit of label and calls loadAlarms again, passing itself as the
 * continuation.
 */
package app.alarm;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAlarmsContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final AlarmListLoader owner;

    public GetAlarmsContinuation(AlarmListLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAlarms(this);
    }
}
