/*
 * Keeps the state of a suspended PreferenceStore.readBoolean call, holding a key, a boolean
 * default, the last result and the label. invokeSuspend calls readBoolean again with this frame so
 * the read resumes.
 */
package app.datastore;

public final class StringContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public boolean defaultValue;
    public Object result;
    public int label;
    public final PreferenceStore store;

    public StringContinuation(PreferenceStore store, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.readBoolean((String) null, false, this);
    }
}
