/*
 * A suspend lambda that stores one int under a fixed key in MutablePreferences. create copies the
 * key and value into a new instance holding the preferences argument. invoke runs that instance
 * straight away, and invokeSuspend writes the value without suspending and returns Unit.
 */
package app.datastore;

import kotlin.Unit;

import X4.E_2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class SetIntPreference extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $value;
    public Object preferences;
    public final String $key;

    public SetIntPreference(String str, int value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        $key = str;
        $value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetIntPreference setIntPreference = new SetIntPreference($key, $value, continuation);
        // invokeSuspend casts this field to MutablePreferences, so the first argument must be one.
        setIntPreference.preferences = obj;
        return setIntPreference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetIntPreference) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        E_2.U(obj);
        ((MutablePreferences) this.preferences).set(PreferencesKeys.intKey($key), new Integer($value));
        return Unit.INSTANCE;
    }
}
