package app.coroutine2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for the suspending call of ActivityAlarmAlertBinding#doSelect.
 */
public final class SuspendStateMachine extends ContinuationImpl {

    public final ActivityAlarmAlertBinding parent;
    public ActivityAlarmAlertBinding savedOwner;
    public Object result;
    // the high bit marks that the call is being resumed
    public int labelBits;

    public SuspendStateMachine(ActivityAlarmAlertBinding owner, Continuation completion) {
        super(completion);
        this.parent = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resumed value before re-entering doSelect, which receives only this object.
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the high bit and leaves the low label bits intact.
        this.labelBits |= Integer.MIN_VALUE;
        return this.parent.doSelect(this);
    }
}
