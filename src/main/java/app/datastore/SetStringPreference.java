/*
 * A suspend lambda that puts one string under a fixed key into MutablePreferences. create clones
 * the captured key and value and attaches the preferences argument. invoke runs the clone
 * immediately, and invokeSuspend performs the write in one step and returns Unit.
 */
package app.datastore;

import kotlin.Unit;

import X4.E_2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class SetStringPreference extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $value;
    public Object preferences;
    public final String $key;

    public SetStringPreference(String str, String value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        $key = str;
        $value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetStringPreference setStringPreference = new SetStringPreference($key, $value, continuation);
        // The preferences to edit come in as the first argument and are held here for
        // invokeSuspend.
        setStringPreference.preferences = obj;
        return setStringPreference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStringPreference) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        E_2.U(obj);
        ((MutablePreferences) this.preferences).set(PreferencesKeys.stringKey($key), $value);
        return Unit.INSTANCE;
    }
}
