package app.alarm

import com.app.retrofit.network.response.Either
import com.welrovan.android.fenlerix.data.model.RingtoneDto
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * [AlarmRepositoryCall.callAlarmRepository] as Kotlin callers call it (a suspend call): the
 * ringtones of one RingtoneManager type (4 = alarm sounds), always a success.
 */
@Suppress("UNCHECKED_CAST")
suspend fun AlarmRepositoryCall.callAlarmRepository(type: Int): Either<List<RingtoneDto>> =
    suspendCoroutineUninterceptedOrReturn { continuation -> callAlarmRepository(type, continuation) }
