package alarm

import app.model2.JobSpec
import app.model2.Slot
import com.app.retrofit.network.response.Either

/**
 * Repository over the `alarms` and `snoozes` tables of fenlerix_database; the use cases in
 * app/alarm reach the DAOs through its implementation [SnoozeRepositoryImpl].
 */
interface AlarmRepository {
    /** All snoozes, newest timemillis first. */
    suspend fun getSnoozes(): Either<List<Slot>>

    /** All alarms, in table order. */
    suspend fun getAllAlarms(): Either<List<JobSpec>>
}
