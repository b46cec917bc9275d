package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The coroutine that PreferencesAccess launches on the store's scope to write one int value.
 */
public final class IntWriteTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PreferenceStore store;
    public final String key;
    public final int value;
    public int label;

    public IntWriteTask(PreferenceStore store, String key, int value, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IntWriteTask(store, key, value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IntWriteTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        if (label == 0) {
            label = 1;
            Object result = new SetIntPreferenceAction(store, key, value).invoke(this);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
