package analytics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Room DAO of the cached analytics pixels (table AnalyticsEventEntity). The build has no Room
 * annotation processor: its implementation is written by hand in dao.AnalyticsEventDaoImpl.
 */
@Dao
interface EventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: AnalyticsEventEntity)

    @Query("SELECT * FROM AnalyticsEventEntity ORDER BY id LIMIT :limit")
    suspend fun getEvents(limit: Int): List<AnalyticsEventEntity>

    @Query("DELETE FROM AnalyticsEventEntity WHERE id IN (:ids)")
    suspend fun deleteEventsByIds(ids: List<Long>): Int

    @Query("SELECT COUNT(*) FROM AnalyticsEventEntity")
    suspend fun getCount(): Long?
}
