/*
 * A continuation for CommonUtils.fetchLocation. On resume it stores the result, sets the top bit
 * of state, and calls fetchLocation again with itself.
 */
package app.connectivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;

    public int state;

    public final CommonUtils owner;

    public ResumeContinuation(CommonUtils com, Continuation continuation) {
        super(continuation);
        owner = com;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchLocation(this);
    }
}
