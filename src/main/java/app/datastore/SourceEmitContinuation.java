/*
 * Keeps the state of a suspended PreferenceFlowAdapter.emit call, namely the resumed result and
 * label, and on resumption calls emit again with itself so that call continues.
 */
package app.datastore;

public final class SourceEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowAdapter source;

    public SourceEmitContinuation(PreferenceFlowAdapter source, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
