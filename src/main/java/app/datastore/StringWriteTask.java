/*
 * Wraps one String write as a coroutine body. SuspendCallLambda runs call on the first resume,
 * which passes the store, key and value to SetStringPreferenceAction and forwards its suspension
 * marker or result.
 */
package app.datastore;

import app.coroutine.SuspendCallLambda;

import kotlin.coroutines.Continuation;

/**
 * The coroutine that PreferencesAccess launches on the store's scope to write one String value.
 */
public final class StringWriteTask extends SuspendCallLambda {
    public final PreferenceStore store;
    public final String key;
    public final String value;

    public StringWriteTask(PreferenceStore store, String key, String value, Continuation continuation) {
        super(continuation);
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    protected Object call(Continuation continuation) {
        return new SetStringPreferenceAction(store, key, value).invoke(continuation);
    }

    @Override
    protected SuspendCallLambda copy(Continuation continuation) {
        // Copying with the same fields means each continuation from create performs the identical
        // write.
        return new StringWriteTask(store, key, value, continuation);
    }
}
