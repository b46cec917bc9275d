/*
 * Suspension frame for DeliverBlock.deliver. When it is resumed, it stores the incoming result,
 * sets the sign bit of label while keeping the lower bits, and calls deliver again with null, 0
 * and itself.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SearchContinuation extends ContinuationImpl {
    public int label;
    public final DeliverBlock owner;
    public Object result;

    public SearchContinuation(DeliverBlock deliverBlock, Continuation continuation) {
        super(continuation);
        this.owner = deliverBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deliver(null, 0, this);
    }
}
