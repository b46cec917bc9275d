/*
 * Callback that handles a clock result in one of two modes chosen by kind. Kind 0 logs an added
 * event with "city, country", stores the timezone's entityId as lastAddedEntityId and posts true
 * to isClockAdded. Any other kind logs a location-select event and reads the result as a list. An
 * empty list starts BaseUseCase.launch with a new kind-0 handler for the same timezone; otherwise
 * it posts false.
 */
package app.clock

import app.connectivity.CommonUtils
import app.text.StringUtils
import app.model2.TimezoneInfo2 as TimezoneEntity
import usecase.BaseUseCase

class ClockAddedHandler(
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
                // The nullable cast lets a null result through; null, like a non-empty list,
                // reaches the branch that posts false.
                val list = result as List<*>?
                CommonUtils.trackEvent(
                    "MinusOne_Clock_LocationSelect",
                    StringUtils.builderOf(timezone.city, ", ").append(timezone.country).toString(),
                )
                if (list != null && list.isEmpty()) {
                    BaseUseCase.launch(
                        viewModel.repository,
                        viewModel.scope,
                        timezone,
                        ClockAddedHandler(timezone, viewModel, 0),
                        null,
                        0,
                    )
                } else {
                    viewModel.isClockAdded.postValue(false)
                }
            }
        }
    }
}
