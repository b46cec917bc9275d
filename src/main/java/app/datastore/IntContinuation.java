/*
 * Keeps the state of a suspended PreferenceStore.readInt call: the key, the default, the last
 * result and the label. invokeSuspend calls readInt again with this frame, so the read continues
 * where it paused.
 */
package app.datastore;

public final class IntContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public int defaultValue;
    public Object result;
    public int label;
    public final PreferenceStore store;

    public IntContinuation(PreferenceStore store, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.readInt((String) null, 0, this);
    }
}
