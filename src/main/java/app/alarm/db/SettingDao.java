package app.alarm.db;

import androidx.room.Dao;

/**
 * Room DAO over the `timezone` table; the generated implementation is {@link TimezoneDaoImpl}
 * (insertAdapter with REPLACE, deleteAdapter).
 */
@Dao
public interface SettingDao {
}
