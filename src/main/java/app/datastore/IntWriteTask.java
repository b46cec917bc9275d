/*
 * Wraps one int write as a coroutine body. On its first resume the inherited invokeSuspend runs
 * call, which gives the store, key and value to SetIntPreferenceAction and returns what that
 * action returns.
 */
package app.datastore;

import app.coroutine.SuspendCallLambda;

import kotlin.coroutines.Continuation;

/**
 * The coroutine that PreferencesAccess launches on the store's scope to write one int value.
 */
public final class IntWriteTask extends SuspendCallLambda {
    public final PreferenceStore store;
    public final String key;
    public final int value;

    public IntWriteTask(PreferenceStore store, String key, int value, Continuation continuation) {
        super(continuation);
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    protected Object call(Continuation continuation) {
        return new SetIntPreferenceAction(store, key, value).invoke(continuation);
    }

    @Override
    protected SuspendCallLambda copy(Continuation continuation) {
        // A new instance per continuation, with the same three fields, lets the coroutine
        // machinery start the write afresh.
        return new IntWriteTask(store, key, value, continuation);
    }
}
