/*
 * Keeps the state of a suspended PreferenceStore.readString call, holding the key, the string
 * default, the last result and the label. invokeSuspend calls readString again with this frame so
 * the read picks up where it stopped.
 */
package app.datastore;

public final class StringPairContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public String defaultValue;
    public Object result;
    public int label;
    public final PreferenceStore store;

    public StringPairContinuation(PreferenceStore store, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.readString((String) null, (String) null, this);
    }
}
