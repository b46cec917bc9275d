/*
 * Schema migrations. The constructor used fixes the start and end versions, and the stored variant
 * picks which SQL script migrate runs. The variants cover the event table plus separate alarms and
 * timezone tables. Tables that need a new shape are rebuilt by copying into a new table, dropping
 * the old one and renaming the copy.
 */
package analytics.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.datastore.PreferencesAccess;
import di.module.Intrinsics;

public final class AnalyticsEventMigration extends Migration {
    /**
     * Selects the switch case in migrate. With the two-argument constructors, the variant does not
     * affect the version range, so the range and the script are chosen separately.
     */
    public final int version;

    // variant 1 migrates 2 -> 5, variant 3 migrates 3 -> 5, any other 2 -> 3
    public AnalyticsEventMigration(int i) {
        super(i == 1 ? 2 : i == 3 ? 3 : 2, (i == 1 || i == 3) ? 5 : 3);
        this.version = i;
    }

    /**
     * Always covers version 3 to 4, whatever i is. Only i decides the SQL that runs.
     */
    public AnalyticsEventMigration(int i, int marker) {
        super(3, 4);
        this.version = i;
    }

    /**
     * Always covers version 4 to 5. As with the 3 to 4 constructor, i alone picks the script.
     */
    public AnalyticsEventMigration(int i, Object obj) {
        super(4, 5);
        this.version = i;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch (this.version) {
            case 0:
                Intrinsics.checkNotNullParameter(database, "database");
                // The DEFAULT is needed because of NOT NULL. Every existing row gets attempt = 1.
                database.execSQL("ALTER TABLE AnalyticsEventEntity ADD COLUMN attempt INTEGER NOT NULL DEFAULT 1");
                return;
            case 1:
                // Runs no SQL, so the version number changes while the tables stay as they are.
                Intrinsics.checkNotNullParameter(database, "database");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(database, "database");
                // Existing rows get syncServerFailure = 0 from the default.
                database.execSQL("ALTER TABLE AnalyticsEventEntity ADD COLUMN syncServerFailure INTEGER NOT NULL DEFAULT 0");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(database, "database");
                // Rebuilds the table with only id and pixel, dropping any other columns. The copy
                // must finish before the DROP, or the rows are lost.
                database.execSQL("CREATE TABLE AnalyticsEventEntity_Backup (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, pixel TEXT)");
                database.execSQL("INSERT INTO AnalyticsEventEntity_Backup SELECT id, pixel FROM AnalyticsEventEntity");
                database.execSQL("DROP TABLE AnalyticsEventEntity");
                database.execSQL("ALTER TABLE AnalyticsEventEntity_Backup RENAME to AnalyticsEventEntity");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(database, "database");
                // Same rebuild as variant 3, reached through a different version range.
                database.execSQL("CREATE TABLE AnalyticsEventEntity_Backup (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, pixel TEXT)");
                database.execSQL("INSERT INTO AnalyticsEventEntity_Backup SELECT id, pixel FROM AnalyticsEventEntity");
                database.execSQL("DROP TABLE AnalyticsEventEntity");
                database.execSQL("ALTER TABLE AnalyticsEventEntity_Backup RENAME to AnalyticsEventEntity");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(database, "database");
                database.execSQL("CREATE TABLE alarms_temp (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, label TEXT, enabled INTEGER NOT NULL, silent INTEGER NOT NULL, hourofday INTEGER NOT NULL, minutes INTEGER NOT NULL, timemillis INTEGER NOT NULL, disabledForDay INTEGER NOT NULL, daysofweek INTEGER NOT NULL, vibrate INTEGER NOT NULL, repeat INTEGER NOT NULL, ringToneUri TEXT, snoozeTime INTEGER NOT NULL, alarmType INTEGER NOT NULL, reminderDays INTEGER NOT NULL, volumeLevel INTEGER NOT NULL, alarmVolumeIncreaseTime INTEGER NOT NULL, alarmVolumeIncreaseTimeUnit TEXT)");
                // The SELECT is positional, so its column order must match alarms_temp. Every
                // copied alarm gets 'SECONDS' as its volume-increase unit.
                database.execSQL("INSERT INTO alarms_temp SELECT id, label, enabled, silent, hourofday, minutes, timemillis, disabledForDay, daysofweek, vibrate, repeat, ringToneUri, snoozeTime, alarmType, reminderDays, volumeLevel, alarmVolumeIncreaseTime, 'SECONDS' FROM alarms");
                database.execSQL("DROP TABLE alarms");
                database.execSQL("ALTER TABLE alarms_temp RENAME TO alarms");
                return;
            default:
                Intrinsics.checkNotNullParameter(database, "database");
                // New columns stateAnsi, iso2 and iso3 are nullable and stay null for rows copied
                // from the old table.
                database.execSQL("CREATE TABLE new_timezone (id REAL NOT NULL, timezone TEXT NOT NULL, city TEXT NOT NULL, country TEXT NOT NULL, province TEXT NOT NULL, offsetName TEXT NOT NULL, timeDiff INTEGER NOT NULL, lat REAL NOT NULL, lng REAL NOT NULL, stateAnsi TEXT, iso2 TEXT, iso3 TEXT, PRIMARY KEY(id))");
                database.execSQL("INSERT INTO new_timezone (id, timezone, city, country, province, offsetName, timeDiff, lat, lng) SELECT id, timezone, city, country, province, offsetName, timeDiff, lat, lng FROM timezone");
                database.execSQL("DROP TABLE timezone");
                database.execSQL("ALTER TABLE new_timezone RENAME TO timezone");
                // The flag is set only after all four statements run without throwing.
                PreferencesAccess.saveBoolean("isMigrationDone", true);
                return;
        }
    }
}
