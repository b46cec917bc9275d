package alarm.viewmodel

import androidx.lifecycle.viewModelScope
import app.connectivity.CommonUtils

suspend fun LoadLocationCoroutine(viewModel: AlarmHomeViewModel) {
    val data = CommonUtils.fetchLocation()
    if (data != null) {
        // This pair of flags is set to the same state on success and on a found location, and the
        // reverse state on failure or a missing location.
        viewModel.isEditing.set(true)
        viewModel.isRefreshing.set(false)
        launchWithCallbacks(
            viewModel.getWeatherInfoByLocation,
            viewModel.viewModelScope,
            Pair<Double, Double>(data.first, data.second),
            {
                viewModel.isEditing.set(true)
                viewModel.isRefreshing.set(false)
            },
            {
                viewModel.isRefreshing.set(true)
                viewModel.isEditing.set(false)
            }
        )
        // The temperature text is set right away, before the weather request finishes.
        viewModel.temperatureText.set(data.third)
    } else {
        viewModel.isRefreshing.set(true)
        viewModel.isEditing.set(false)
    }
}
