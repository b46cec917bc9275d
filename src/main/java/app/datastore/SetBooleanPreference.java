package app.datastore;

import I7.v_2;

import X4.E_2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Edit block that stores one boolean under the given key inside a preferences edit transaction.
 */
public final class SetBooleanPreference extends O7.i_2 implements U7.c_2 {
    public final boolean $value;
    public Object preferences;
    public final String $key;

    public SetBooleanPreference(String str, M7.e_2 continuation, boolean value) {
        super(2, continuation);
        $key = str;
        $value = value;
    }

    @Override
    public final M7.e_2 create(Object obj, M7.e_2 continuation) {
        SetBooleanPreference setBooleanPreference = new SetBooleanPreference($key, continuation, $value);
        setBooleanPreference.preferences = obj;
        return setBooleanPreference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetBooleanPreference) create((MutablePreferences) obj, (M7.e_2) obj2)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before any write happens.
        E_2.U(obj);
        ((MutablePreferences) this.preferences).set(PreferencesKeys.booleanKey($key), Boolean.valueOf($value));
        return v_2.a;
    }
}
