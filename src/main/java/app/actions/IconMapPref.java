/*
 * Icon cache preference stored under pref_appNameMap when kind is 1, and under pref_appIconMap for
 * every other kind.
 */
package app.actions;

import app.stopwatch.functions.ArityFunction0;

public final class IconMapPref extends IconCacheStore
{
    public final LauncherDataStore owner;
    public final int kind;

    public IconMapPref(LauncherDataStore prefs, ArityFunction0 onChange, int kind)
    {
        super(prefs, kind == 1 ?"pref_appNameMap" : "pref_appIconMap", onChange);
        this.kind = kind;
        this.owner = prefs;
    }
}
