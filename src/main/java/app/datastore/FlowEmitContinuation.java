/*
 * Keeps the state of a suspended BooleanKeyFlowMapper.emit call, namely its resumed result and
 * label, and on resumption calls emit again with itself so the paused call carries on.
 */
package app.datastore;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BooleanKeyFlowMapper flow;

    public FlowEmitContinuation(BooleanKeyFlowMapper flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
