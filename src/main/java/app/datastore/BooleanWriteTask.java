/*
 * Wraps one boolean write as a coroutine body. The inherited invokeSuspend calls call once, which
 * hands the store, key and value to SetBooleanPreferenceAction and passes back its result or its
 * suspension marker.
 */
package app.datastore;

import app.coroutine.SuspendCallLambda;

import kotlin.coroutines.Continuation;

/**
 * The coroutine that PreferencesAccess launches on the store's scope to write one boolean value.
 */
public final class BooleanWriteTask extends SuspendCallLambda {
    public final PreferenceStore store;
    public final String key;
    public final boolean value;

    public BooleanWriteTask(PreferenceStore store, String key, boolean value, Continuation continuation) {
        super(continuation);
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    protected Object call(Continuation continuation) {
        return new SetBooleanPreferenceAction(store, key, value).invoke(continuation);
    }

    @Override
    protected SuspendCallLambda copy(Continuation continuation) {
        // The copy keeps the same store, key and value, so each continuation that create supplies
        // repeats the same write.
        return new BooleanWriteTask(store, key, value, continuation);
    }
}
