/*
 * List preference in two variants. Kind 0 keeps icon pack names under pref_iconPacks with a
 * caller-given default. Kind 1 keeps recent backups under pref_recentBackups, defaulting to an
 * empty list, and uses the owner's recentBackupsOnChange as its change hook. parseValue turns each
 * stored item into a String for kind 0 or a Uri for kind 1.
 */
package app.actions;

import android.content.SharedPreferences;
import android.net.Uri;

import java.util.List;

import app.collections.EmptyList;

import di.module.Intrinsics;

public final class ListPref extends BaseListPref {
    public final int kind;

    public ListPref(LauncherDataStore owner, LauncherActionRunner delegate, List defaultValue)
    {
        super(owner,owner.sharedPrefs, "pref_iconPacks", delegate,defaultValue);
        this.kind = 0;
    }

    public ListPref(LauncherDataStore owner, SharedPreferences prefs)
    {
        super(owner, prefs, "pref_recentBackups", owner.recentBackupsOnChange, EmptyList.INSTANCE);
        Intrinsics.checkNotNull(prefs);
        this.kind = 1;
    }

    @Override
    public final Object parseValue(String str)
    {
        switch (this.kind)
        {
            case 0:
                return str;
            default:
                return Uri.parse(str);
        }
    }
}
