/*
 * Server-time callback that stores the reported time as app_install_time in the app preferences
 * and sets it, formatted by AppLogger, as the Firebase user property install_date.
 */
package app.hotwords;

import app.connectivity.SharedPreferencesDataStore;
import logging.AppLogger;
import app.parcel.PrefsProvider;
import app.servertime.ServerTimeCallback;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welrovan.android.servertime.ServerTimeResponse;

public final class InstallDateTracker implements ServerTimeCallback {

    public final Context context;

    public InstallDateTracker(Context context) {
        this.context = context;
    }

    @Override
    public final void saveInstallTime(ServerTimeResponse data) {
        ((SharedPreferencesDataStore) PrefsProvider.get(context).dataStore).putLong("app_install_time", data.getTimeMillis());
        // Both writes use the same data.getTimeMillis() value, so the stored number and the
        // analytics property describe one moment.
        FirebaseAnalytics.getInstance(context).setUserProperty("install_date", AppLogger.format(data.getTimeMillis()));
    }
}
