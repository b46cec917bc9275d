/*
 * Room database for AnalyticsEventEntity rows at schema version 5, reached through eventDao. It
 * also offers five migration objects for use when the database is built. With schema export off,
 * no schema file is written.
 */
package com.welrovan.android.analytics.db

import androidx.room.Database
import androidx.room.RoomDatabase
import analytics.db.AnalyticsEventEntity
import analytics.db.AnalyticsEventMigration
import analytics.db.EventDao

@Database(
    entities = [AnalyticsEventEntity::class],
    version = 5,
    exportSchema = false
)

abstract class EventDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object{
        @JvmField
        val MIGRATION_0_1: AnalyticsEventMigration = AnalyticsEventMigration(0)


        @JvmField
        val MIGRATION_1_2: AnalyticsEventMigration = AnalyticsEventMigration(2, 0)


        @JvmField
        val MIGRATION_2_3: AnalyticsEventMigration = AnalyticsEventMigration(4, null)

        @JvmField
        val MIGRATION_3_4: AnalyticsEventMigration = AnalyticsEventMigration(3)

        @JvmField
        val MIGRATION_4_5: AnalyticsEventMigration = AnalyticsEventMigration(1)

    }
}
