/*
 * Sets up the analytics pipeline when constructed. The constructor makes sure persistent device
 * and user ids exist in default shared preferences, opens the Room event database, stores the
 * version name the app was first installed with into the config, and then registers an
 * EventUploader, and optionally a Firebase reporter, in the shared EventQueueHolder list. The
 * static remoteConfigListener must be set before construction, or the constructor throws.
 */
package app.analytics;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import analytics.db.AnalyticsEventMigration;
import analytics.db.EventDao;

import app.abtest.FeatureFlags;
import app.alarm.mode.AnalyticsNetworkHelper;
import app.analytics2.EventUploader;
import reporters.FirebaseEventReporter;
import analytics.db.PrefsProvider;

import com.welrovan.android.analytics.db.EventDatabase;
import com.welrovan.android.analytics.model.AnalyticsConfig;

import di.module.Intrinsics;

import java.util.UUID;

import analytics.CommonParams;

public final class AnalyticsInitializer {
    public static final AnalyticsNetworkHelper defaultConfig;
    public static AnalyticsInitializer instance;
    public static RemoteConfigCallback remoteConfigListener;
    public final Application application;
    public final AnalyticsConfig config;
    public final CommonParams adIdProvider;

    static {
        AnalyticsNetworkHelper analyticsConfig;

        // Created once when the class loads and exposed through defaultConfig.
        analyticsConfig = new AnalyticsNetworkHelper(21, null);


        defaultConfig = analyticsConfig;
    }

    public AnalyticsInitializer(Application application, AnalyticsConfig config) {
        this.application = application;
        this.config = config;

        String uniqueDeviceId = PreferenceManager.getDefaultSharedPreferences(application)
                .getString("unique_device_id", null);
        // A new random UUID is written only when no id is stored or it is empty, so the id stays
        // the same across launches; apply writes to disk asynchronously.
        if (TextUtils.isEmpty(uniqueDeviceId)) {
            PreferenceManager.getDefaultSharedPreferences(application)
                    .edit()
                    .putString("unique_device_id", UUID.randomUUID().toString())
                    .apply();
        }
        // The user id (unique_user_id) is made the same way, once.
        if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(application).getString("unique_user_id", null))) {
            PreferenceManager.getDefaultSharedPreferences(application).edit()
                    .putString("unique_user_id", UUID.randomUUID().toString()).apply();
        }

        // Built from the config's AfId and later handed to the EventUploader.
        this.adIdProvider = new CommonParams(this.application, config.getAfId());
        AnalyticsEventMigration migration = EventDatabase.MIGRATION_0_1;

        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(
                application.getApplicationContext(),
                EventDatabase.class,
                "analytics_event_database"
        );
        // Room picks migrations by their start and end versions, not by their position in this
        // list; when no path exists, fallbackToDestructiveMigration drops and recreates the
        // tables, and stored events are lost.
        EventDatabase
                database = (EventDatabase) databaseBuilder.addMigrations(
                    EventDatabase.MIGRATION_0_1,
                    EventDatabase.MIGRATION_2_3,
                    EventDatabase.MIGRATION_4_5,
                    EventDatabase.MIGRATION_3_4,
                    EventDatabase.MIGRATION_1_2)
                .fallbackToDestructiveMigration()
                .build();

        String newInstallVersionName;
        newInstallVersionName = config.getAppVersionName();
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(application);
        String existingInstall = preferenceManager.getString("app_install_vern", "");
        // The first run stores the current version name, and every later run reads that stored
        // value back. For example, an app first run as version A and later updated to B still
        // reports A here.
        if (existingInstall != null && existingInstall.length() != 0) {
            newInstallVersionName = existingInstall;
        } else {
            preferenceManager.edit().putString("app_install_vern", newInstallVersionName).apply();
        }
        config.setAppInstallVersionName(newInstallVersionName);

        EventDao eventDao = database.eventDao();
        PrefsProvider events = new PrefsProvider(
                eventDao
        );
        // Throws an uninitialized-property exception named remoteConfigFetchCallback when the
        // static listener was not set first; by then the preferences and database have already
        // been set up.
        if (remoteConfigListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfigFetchCallback");
            throw null;
        }
        EventUploader eventUploader = new EventUploader(adIdProvider, events, remoteConfigListener);
        // The list is shared across the process, so constructing this class twice registers a
        // second uploader.
        EventQueueHolder.instance.events.add(eventUploader);

        // The flag is read only here, so turning it on or off later does not add or remove the
        // Firebase reporter.
        if (FeatureFlags.isEnabled("push_firebase_events")) {
            boolean isDebugMode = config.isDebugMode();
            FirebaseEventReporter firebaseEventReporter = new FirebaseEventReporter(application, isDebugMode);
            EventQueueHolder.instance.events.add(firebaseEventReporter);
        }
    }
}
