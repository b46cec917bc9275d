package alarm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.AdConfig
import app.alarm.GetAlarmById
import app.alarm.GetAllAlarmsLive
import app.connectivity.CommonUtils
import app.model2.JobSpec
import com.app.retrofit.network.response.Either
import usecase.BaseUseCase

/**
 * View model of the ringing alarm (activity_alarm_alert: the full-screen FullScreenAlertActivity
 * and the draw-over AlarmItemView card): the alarm that rings ([alarmLiveData], read by the
 * activity as [alarmData]) and whether the screen is still up ([dismissed] false closes it).
 */
class AlarmViewModel2(
    @JvmField val getAllAlarmsLiveUseCase: GetAllAlarmsLive,
    @JvmField val getAlarmByIdUseCase: GetAlarmById
) : ViewModel() {

    @JvmField
    val alarmLiveData = MutableLiveData<JobSpec?>()

    val alarmData: MutableLiveData<JobSpec?>
        get() = alarmLiveData

    @JvmField
    val dismissed = MutableLiveData<Boolean>()

    /** The binding's ad slot; the ringing screen has no ad placement, so it stays off. */
    @JvmField
    var nativeAdBinder: AdConfig? = null

    @JvmField
    var isAdEnabled: Boolean = false

    @Suppress("UNCHECKED_CAST")
    suspend fun getAlarmById(alarmId: Int): Either<JobSpec?> =
        (getAlarmByIdUseCase as BaseUseCase<Any?, Any?>).run(alarmId) as Either<JobSpec?>

    /** Loads the alarm of this id and posts it to [alarmLiveData] (nothing when there is none). */
    suspend fun loadAlarm(alarmId: Int) = fetchLocation(this, alarmId)

    fun logEvent(eventName: String, actionType: String? = null, additionalParams: List<Pair<String, String>>? = null) {
        CommonUtils.trackEvent(eventName, actionType, null, null, null, additionalParams)
    }
}
