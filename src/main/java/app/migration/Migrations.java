package app.migration;

import androidx.room.migration.Migration;

import analytics.db.AnalyticsEventMigration;

/**
 * The clock database's (fenlerix_database, version 5) migrations that app.di3.SwitchingProvider adds:
 * the first commit's AnalyticsEventMigration holds them, kind 5 (the alarms table gains
 * alarmVolumeIncreaseTimeUnit) and its last kind (the timezone table gains stateAnsi, iso2, iso3),
 * here through its 3 -> 4 and 4 -> 5 constructors.
 */
public final class Migrations {
    public static final Migration migration1 = new AnalyticsEventMigration(5, 0);
    public static final Migration migration2 = new AnalyticsEventMigration(6, null);
}
