package widgetstate

import weather.model.CurrentWeatherUiModel

/**
 * What the weather widget shows: the weather when showWeather is set, else the no-internet or the
 * loading error (WidgetProvider.buildWidgetViews); isLoading while the update worker runs.
 */
data class WidgetUiState(
    val weather: CurrentWeatherUiModel? = null,
    val showWeather: Boolean = false,
    val noInternet: Boolean = false,
    val isLoading: Boolean = false,
)
