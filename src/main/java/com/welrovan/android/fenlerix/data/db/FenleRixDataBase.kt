/*
 * Room database at schema version 5 with JobSpec, Slot and TimezoneInfo2 tables. Room generates
 * the three DAO accessors.
 */
package com.welrovan.android.fenlerix.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.alarm.mode.AnalyticsNetworkHelper
import app.alarm.db.AlarmDao
import app.alarm.db.ReminderDao
import app.alarm.db.SettingDao
import app.model2.JobSpec
import app.model2.Slot
import app.model2.TimezoneInfo2

@Database(
    entities = [JobSpec::class, Slot::class, TimezoneInfo2::class],
    version = 5,
    exportSchema = false
)
/**
 * The converters in AnalyticsNetworkHelper apply to every entity and DAO of this database.
 */
@TypeConverters(AnalyticsNetworkHelper::class)
abstract class FenleRixDataBase : RoomDatabase() {
    abstract fun settingDao(): SettingDao
    abstract fun alarmDao(): AlarmDao
    abstract fun reminderDao(): ReminderDao
}
