package app.clock

import app.notify.FcmUtils
import app.connectivity.CommonUtils
import app.text.StringUtils
import com.welrovan.android.fenlerix.data.db.entity.TimezoneEntity

/**
 * kind 0 runs after the clock is saved; other kinds receive the existing-match lookup and save
 * only when that list is empty.
 */
private class ClockAddedHandler(
    private val timezone: TimezoneEntity,
    private val viewModel: SearchViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                CommonUtils.trackEvent(
                    "MinusOne_Clock_Added",
                    StringUtils.builderOf(timezone.city, ", ").append(timezone.country).toString(),
                )
                viewModel.lastAddedEntityId = timezone.entityId
                viewModel.isClockAdded.postValue(true)
            }
            else -> {
                val list = result as List<*>?
                CommonUtils.trackEvent(
                    "MinusOne_Clock_LocationSelect",
                    StringUtils.builderOf(timezone.city, ", ").append(timezone.country).toString(),
                )
                // A null list is treated like a duplicate: nothing is saved and isClockAdded
                // becomes false.
                if (list != null && list.isEmpty()) {
                    FcmUtils.launchWithCallbacks(
                        viewModel.repository,
                        viewModel.scope,
                        timezone,
                        ClockAddedHandler(timezone, viewModel, 0),
                        null,
                    )
                } else {
                    viewModel.isClockAdded.postValue(false)
                }
            }
        }
    }
}
