package app.alarm.db;

import androidx.room.Dao;

/**
 * Room DAO over the `snoozes` table; the generated implementation is {@link SnoozeDaoImpl}
 * (insertAdapter, updateAdapter, deleteByAlarmId).
 */
@Dao
public interface ReminderDao {
}
