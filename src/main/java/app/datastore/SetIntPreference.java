package app.datastore;

import I7.v_2;

import X4.E_2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Edit block that stores one int under the given key inside a preferences edit transaction.
 */
public final class SetIntPreference extends O7.i_2 implements U7.c_2 {
    public final int $value;
    public Object preferences;
    public final String $key;

    public SetIntPreference(String str, int value, M7.e_2 continuation) {
        super(2, continuation);
        $key = str;
        $value = value;
    }

    @Override
    public final M7.e_2 create(Object obj, M7.e_2 continuation) {
        SetIntPreference setIntPreference = new SetIntPreference($key, $value, continuation);
        setIntPreference.preferences = obj;
        return setIntPreference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetIntPreference) create((MutablePreferences) obj, (M7.e_2) obj2)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resume before any write happens.
        E_2.U(obj);
        ((MutablePreferences) this.preferences).set(PreferencesKeys.intKey($key), new Integer($value));
        return v_2.a;
    }
}
