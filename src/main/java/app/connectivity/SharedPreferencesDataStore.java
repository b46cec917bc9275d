/*
 * Adapts a SharedPreferences instance to PreferenceDataStore so preference screens read and write
 * through it. Each getter returns the given default when the key is absent. A getter throws
 * ClassCastException when the key holds a different type.
 */
package app.connectivity;

import android.content.SharedPreferences;

import androidx.preference.PreferenceDataStore;

import di.module.Intrinsics;

import java.util.Set;

public final class SharedPreferencesDataStore extends PreferenceDataStore {
    public final SharedPreferences prefs;

    public SharedPreferencesDataStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
        this.prefs = sharedPreferences;
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        // A null key fails here before the preferences are touched. Every other getter and setter
        // has the same check.
        Intrinsics.checkNotNullParameter(str, "key");
        return this.prefs.getBoolean(str, z);
    }

    @Override
    public final float getFloat(String str, float f) {
        Intrinsics.checkNotNullParameter(str, "key");
        return this.prefs.getFloat(str, f);
    }

    @Override
    public final int getInt(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "key");
        return this.prefs.getInt(str, i);
    }

    @Override
    public final long getLong(String str, long j) {
        Intrinsics.checkNotNullParameter(str, "key");
        return this.prefs.getLong(str, j);
    }

    @Override
    public final String getString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        return this.prefs.getString(str, str2);
    }

    @Override
    public final Set getStringSet(String str, Set set) {
        Intrinsics.checkNotNullParameter(str, "key");
        return this.prefs.getStringSet(str, set);
    }

    @Override
    public final void putBoolean(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "key");
        // Each setter opens its own editor and calls apply, so the value is visible in memory at
        // once and written to disk in the background. Two setters called in a row produce two
        // separate asynchronous writes.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(str, z);
        edit.apply();
    }

    @Override
    public final void putFloat(String str, float f) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat(str, f);
        edit.apply();
    }

    @Override
    public final void putInt(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(str, i);
        edit.apply();
    }

    @Override
    public final void putLong(String str, long j) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(str, j);
        edit.apply();
    }

    @Override
    public final void putString(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, str2);
        edit.apply();
    }

    @Override
    public final void putStringSet(String str, Set set) {
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putStringSet(str, set);
        edit.apply();
    }
}
