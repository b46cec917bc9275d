/*
 * Reads the snoozes and alarms tables through Room. Each method casts its DAO interface to the
 * generated implementation to reach its database, then acquires a query with no bind arguments. It
 * runs the query with CoroutinesRoom.execute outside a transaction and returns the rows wrapped in
 * Either.Success.
 */
package alarm

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.app.retrofit.network.response.Either
import app.alarm.db.AlarmDao
import app.alarm.db.ReminderDao
import app.alarm.db.SnoozeDaoImpl as ReminderDao_Impl
import app.alarm.db.AlarmDaoImpl
import app.model2.JobSpec
import app.model2.Slot
import app.alarm.db.RoomQueryTask

class SnoozeRepositoryImpl(
    @JvmField val applicationContext: Context,
    @JvmField val alarmDao: AlarmDao,
    @JvmField val snoozeDao: ReminderDao
) : AlarmRepository {

    override suspend fun getSnoozes(): Either<List<Slot>> {
        // The cast requires the injected ReminderDao to be this implementation; any other type
        // throws ClassCastException.
        val dao = snoozeDao as ReminderDao_Impl
        // Rows come back newest first, by timemillis.
        val query = RoomSQLiteQuery.acquire("SELECT * from snoozes ORDER BY timemillis DESC", 0)
        val cancellationSignal = createCancellationSignal()

        val snoozes = CoroutinesRoom.execute(dao.database, false, cancellationSignal,
            RoomQueryTask(8, dao, query))
        // Query exceptions are not caught here, so callers get them thrown rather than as a
        // failure value.
        return Either.Success(snoozes as List<Slot>)
    }

    /**
     * Every row of `alarms`; AlarmListLoader sorts them for the list.
     */
    override suspend fun getAllAlarms(): Either<List<JobSpec>> {
        val dao = alarmDao as AlarmDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * from alarms", 0)
        val cancellationSignal = createCancellationSignal()
        val alarms = CoroutinesRoom.execute(dao.database, false, cancellationSignal,
            RoomQueryTask(7, dao, query))
        return Either.Success(alarms as List<JobSpec>)
    }
}
