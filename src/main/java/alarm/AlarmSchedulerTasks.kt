package alarm

import androidx.core.app.NotificationManagerCompat
import app.alarm.GetSnoozeByAlarm
import app.alarm.db.AlarmDaoImpl
import app.datastore.PreferencesAccess
import app.model2.JobSpec
import app.model2.Slot
import app.perf.AppSearchUtils
import com.app.retrofit.network.response.Either
import com.welrovan.android.fenlerix.data.model.DaysOfWeek
import kotlinx.coroutines.CoroutineScope
import usecase.BaseUseCase

// The coroutine bodies and callbacks that AlarmScheduler hands to launch / withContext / async.

/** Runs a use case (a raw BaseUseCase from Java) in the caller's coroutine. */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> BaseUseCase<*, *>.call(params: Any?): Either<T> =
    (this as BaseUseCase<Any?, Any?>).run(params) as Either<T>

/** The snooze of this alarm (Success(null) when it has none). */
suspend fun GetSnoozeByAlarm.getSnooze(alarmId: Int): Either<Slot?> = call(alarmId)

/** Takes down the snooze notification [notificationId] and forgets it. */
class ClearNotificationTask(
    @JvmField val scheduler: AlarmScheduler,
    @JvmField val notificationId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NotificationManagerCompat.from(scheduler.context).cancel(notificationId)
        PreferencesAccess.saveInt("snooze_notification_id", -1)
    }
}

/** The same for the snooze notification of one alarm. */
class ClearSnoozeNotificationTask(
    @JvmField val scheduler: AlarmScheduler,
    @JvmField val notificationId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ClearNotificationTask(scheduler, notificationId).invoke(scope)
    }
}

/** What runs after an alarm row was written by UpdateAlarm; the callers reschedule themselves. */
object UpdateCallbacks {
    @JvmField
    val afterToggle: (Any?) -> Unit = {}

    @JvmField
    val afterRetry: (Any?) -> Unit = {}
}

/** All pending snoozes. */
class LoadSnoozesTask(@JvmField val scheduler: AlarmScheduler) : suspend (CoroutineScope) -> ArrayList<Slot> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<Slot> =
        ArrayList(scheduler.getAlarmsCall.call<List<Slot>>(Unit).successValue() ?: emptyList())
}

/**
 * Cancelling an alarm: its snooze notification and its snoozes go, then [onComplete] runs.
 */
class CancelAlarmTask(
    @JvmField val scheduler: AlarmScheduler,
    @JvmField val alarmId: Int,
    @JvmField val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scheduler.cancelSnoozedAlarm(alarmId)
        if (scheduler.deleteSnooze.call<Unit>(alarmId).isSuccess()) {
            onComplete()
        }
    }
}

/** Deletes the alarm row (removeAlarm without reload). */
class DeleteAlarmTask(
    @JvmField val scheduler: AlarmScheduler,
    @JvmField val alarmId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ((scheduler.getAlarmById.repository as SnoozeRepositoryImpl).alarmDao as AlarmDaoImpl).deleteById(alarmId)
    }
}

/** Schedules the next alarm again from the stored rows. */
class RescheduleAlarmsTask(@JvmField val scheduler: AlarmScheduler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scheduler.loadAlarms()
    }
}

/** The alarm row of this id (Success(null) when there is none). */
class GetAlarmTask(
    @JvmField val scheduler: AlarmScheduler,
    @JvmField val alarmId: Int
) : suspend (CoroutineScope) -> Either<JobSpec?> {
    override suspend fun invoke(scope: CoroutineScope): Either<JobSpec?> = scheduler.getAlarmById.call(alarmId)
}

/**
 * Snooze pressed: the ringing (service, draw-over card) stops; the snooze itself is stored and
 * announced by the callback of refreshAlarm.
 */
class RefreshTask(@JvmField val scheduler: AlarmScheduler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppSearchUtils.resetState(scheduler.context)
    }
}

/**
 * Sets AlarmManager for whichever comes first, the next enabled alarm or the next snooze, with the
 * upcoming-alarm alert before the alarm; a one-off alarm whose time has passed without a snooze
 * is turned off. Answers the next alarm (null when none is on).
 */
class LoadAlarmsTask(@JvmField val scheduler: AlarmScheduler) : suspend (CoroutineScope) -> JobSpec? {
    override suspend fun invoke(scope: CoroutineScope): JobSpec? = RefreshCacheCoroutine(scheduler)()
}
