package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The coroutine that PreferencesAccess launches on the store's scope to write one String value.
 */
public final class StringWriteTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PreferenceStore store;
    public final String key;
    public final String value;
    public int label;

    public StringWriteTask(PreferenceStore store, String key, String value, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StringWriteTask(store, key, value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringWriteTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        if (label == 0) {
            label = 1;
            Object result = new SetStringPreferenceAction(store, key, value).invoke(this);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
