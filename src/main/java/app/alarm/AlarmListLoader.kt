/*
 * Loads every alarm from the repository, sorts them by initialDelay, then backoffDelay, then
 * jobId, and wraps the result in Either. runSuspended simply delegates to loadAlarms.
 */
package app.alarm

import alarm.AlarmRepository
import alarm.SnoozeRepositoryImpl
import app.model2.JobSpec
import usecase.BaseUseCase as FcmUtils
import com.app.retrofit.network.response.Either
import com.app.retrofit.network.response.ErrorModel
import com.app.retrofit.network.response.Failure

class AlarmListLoader(@JvmField val alarmRepository: AlarmRepository) : FcmUtils<Unit, Either<List<JobSpec>>>() {

    override suspend fun runSuspended(params: Unit): Either<List<JobSpec>> {
        return loadAlarms()
    }

    suspend fun loadAlarms(): Either<List<JobSpec>> {
        // The cast throws ClassCastException for any other AlarmRepository implementation.
        val all = (alarmRepository as SnoozeRepositoryImpl).getAllAlarms()
        var result: List<JobSpec>? = all.successValue()
        if (result != null) {
            val fieldSelectors = arrayOf<(JobSpec) -> Int?>(
                    AlarmFieldSelector.hourSelector,
                    AlarmFieldSelector.minuteSelector,
                    AlarmFieldSelector.idSelector
            )
            // compareBy puts null keys before non-null ones and uses later selectors only to break
            // ties. For example, initial delays 5, null and 2 end up ordered null, 2, 5.
            result = result.sortedWith(compareBy(*fieldSelectors))
        }
        if (result != null) {
            return Either.Success(result)
        } else {
            // Any failed load becomes Failure.Other with a default ErrorModel, so the repository's
            // own error is not passed on.
            return Either.Error(Failure.Other(ErrorModel()))
        }
    }

}
