/*
 * Fetches the device location. When one is available, it sets editing on, starts the weather
 * lookup for the first two values and shows the third as the temperature text. When none is
 * available, it sets both flags the other way round.
 */
package alarm.viewmodel

import androidx.lifecycle.viewModelScope
import app.connectivity.CommonUtils
import app.util.Pair2
import com.app.retrofit.network.response.Either
import usecase.BaseUseCase

suspend fun LoadLocationCoroutine(viewModel: AlarmHomeViewModel) {
    val data = CommonUtils.fetchLocation()
    if (data != null) {
        viewModel.isEditing.set(true)
        viewModel.isRefreshing.set(false)
        BaseUseCase.launch(
            viewModel.getWeatherInfoByLocation,
            viewModel.viewModelScope,
            Pair2(data.first, data.second),
            WeatherCallback(viewModel, 0),
            // The use case hands over the whole Either.Error; the callback reads its failure.
            { WeatherCallback(viewModel, 1)((it as? Either.Error<*>)?.errorVal ?: it) },
            0
        )
        viewModel.temperatureText.set(data.third)
    } else {
        // No weather request is made here, so refreshing stays set until a later call finds a
        // location.
        viewModel.isRefreshing.set(true)
        viewModel.isEditing.set(false)
    }
}
