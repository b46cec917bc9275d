/*
 * A suspend lambda that writes one boolean under a fixed key into MutablePreferences. create
 * copies the captured key and value into a new instance and keeps the preferences argument. invoke
 * runs that copy at once, and invokeSuspend sets the boolean key without suspending, then returns
 * Unit.
 */
package app.datastore;

import kotlin.Unit;

import X4.E_2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class SetBooleanPreference extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $value;
    public Object preferences;
    public final String $key;

    public SetBooleanPreference(String str, kotlin.coroutines.Continuation continuation, boolean value) {
        super(2, continuation);
        $key = str;
        $value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetBooleanPreference setBooleanPreference = new SetBooleanPreference($key, continuation, $value);
        // The preferences being edited arrive as the lambda's first argument and are read back
        // from this field in invokeSuspend.
        setBooleanPreference.preferences = obj;
        return setBooleanPreference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so separate edits never share the preferences field.
        return ((SetBooleanPreference) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        E_2.U(obj);
        ((MutablePreferences) this.preferences).set(PreferencesKeys.booleanKey($key), Boolean.valueOf($value));
        return Unit.INSTANCE;
    }
}
