package alarm.viewmodel

import androidx.lifecycle.viewModelScope
import app.connectivity.CommonUtils
import app.util.Pair2
import usecase.BaseUseCase

suspend fun LoadLocationCoroutine(viewModel: AlarmHomeViewModel) {
    val data = CommonUtils.fetchLocation()
    if (data != null) {
        // This pair of flags is set to the same state on success and on a found location, and the
        // reverse state on failure or a missing location.
        viewModel.isEditing.set(true)
        viewModel.isRefreshing.set(false)
        BaseUseCase.launch(
            viewModel.getWeatherInfoByLocation,
            viewModel.viewModelScope,
            Pair2(data.first, data.second),
            WeatherCallback(viewModel, 0),
            WeatherCallback(viewModel, 1),
            0
        )
        // The temperature text is set right away, before the weather request finishes.
        viewModel.temperatureText.set(data.third)
    } else {
        viewModel.isRefreshing.set(true)
        viewModel.isEditing.set(false)
    }
}
