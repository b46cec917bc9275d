package alarm

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.app.retrofit.network.response.Either
import app.alarm.db.AlarmDao
import app.alarm.db.ReminderDao
import db.ReminderDao_Impl
import app.model2.Slot
import app.alarms.tasks.RoomQueryTask

class SnoozeRepositoryImpl(
    @JvmField val applicationContext: Context,
    @JvmField val alarmDao: AlarmDao,
    @JvmField val snoozeDao: ReminderDao
) : RingtoneSource {

    /**
     * Snoozes come back newest first, sorted by timemillis in descending order.
     */
    override suspend fun getSnoozes(): Either<List<Slot>> {
        // The cast needs the generated implementation to reach its database handle.
        val dao = snoozeDao as ReminderDao_Impl
        val query = RoomSQLiteQuery.acquire("SELECT * from snoozes ORDER BY timemillis DESC", 0)
        val cancellationSignal = DBUtil.createCancellationSignal()

        val snoozes = CoroutinesRoom.execute(dao.__db, false, cancellationSignal,
            RoomQueryTask(8, dao, query))
        // Always returns Success here; a query exception is thrown, not wrapped.
        return Either.Success(snoozes)
    }
}
