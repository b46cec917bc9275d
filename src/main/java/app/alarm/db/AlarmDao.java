package app.alarm.db;

import androidx.room.Dao;

/**
 * Room DAO over the `alarms` table. Its queries are run by the alarm use cases through the
 * generated implementation {@link AlarmDaoImpl} (insertAdapter, updateAdapter, deleteById).
 */
@Dao
public interface AlarmDao {
}
