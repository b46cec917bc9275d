package app.parcel;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.connectivity.SharedPreferencesDataStore;

/**
 * Holder of the app's default SharedPreferences, wrapped as a data store, one per Application.
 * The static lookups are one lookup under the names callers use, and store, dataStore,
 * preferences and defaultPreferences are one object.
 */
public final class PrefsProvider {
    private static PrefsProvider instance;

    private final Context appContext;

    public final SharedPreferencesDataStore store;
    public final SharedPreferencesDataStore dataStore;
    public final SharedPreferencesDataStore preferences;
    public final SharedPreferencesDataStore defaultPreferences;

    private PrefsProvider(Context appContext) {
        this.appContext = appContext;
        this.store = new SharedPreferencesDataStore(PreferenceManager.getDefaultSharedPreferences(appContext));
        this.dataStore = this.store;
        this.preferences = this.store;
        this.defaultPreferences = this.store;
    }

    /**
     * Built on first use from the application context, so any context of the app may be passed; a
     * new Application (as a test host makes) gets a new holder.
     */
    public static PrefsProvider getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        synchronized (PrefsProvider.class) {
            if (instance == null || instance.appContext != appContext) {
                instance = new PrefsProvider(appContext);
            }
            return instance;
        }
    }

    public static PrefsProvider get(Context context) {
        return getInstance(context);
    }

    public static PrefsProvider from(Context context) {
        return getInstance(context);
    }

    public static PrefsProvider provide(Context context) {
        return getInstance(context);
    }

    public static PrefsProvider providePrefs(Context context) {
        return getInstance(context);
    }

    public static PrefsProvider prefsHolder(Context context) {
        return getInstance(context);
    }

    public static PrefsProvider getPrefs(Context context) {
        return getInstance(context);
    }

    public static PrefsProvider getDataStore(Context context) {
        return getInstance(context);
    }

    public static PrefsProvider forContext(Context context) {
        return getInstance(context);
    }
}
