/*
 * String list preference whose items are stored and read back unchanged. serialize null-checks an
 * item and returns it, and parseValue returns the stored text as is.
 */
package app.actions;

import android.content.SharedPreferences;

import java.util.List;

import app.stopwatch.functions.ArityFunction0;

import di.module.Intrinsics;

public final class StringPref extends BaseListPref {
    public StringPref(LauncherDataStore owner, SharedPreferences prefs, String str, ArityFunction0 function0, List list) {
        super(owner, prefs, str, function0, list);
    }

    @Override
    public final String serialize(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "value");
        return str;
    }


    @Override
    public final Object parseValue(String str) {
        return str;
    }
}
