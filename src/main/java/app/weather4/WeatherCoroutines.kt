package app.weather4

import app.icons.WeatherIconMapper
import app.temperature.TemperatureConverter
import app.utils.ResultUtils
import app.weather.model.DailyCacheItem
import app.weather.model.WeatherInfo
import com.android.weather.domain.models.CurrentWeatherData
import com.android.weather.domain.models.DailyWeatherData
import com.android.weather.domain.models.HourlyWeatherData
import com.android.weather.domain.models.WeatherQueryParam
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import weather.model.AqiDetailUiModel
import weather.model.CurrentWeatherSummary
import weather.model.DailyWeatherSummaryItemData
import weather.model.HourlyForecast
import weather.model.SunMoonInfo
import weather.model.TemperatureUnit
import weather.model.UnitsType
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The four weather requests for the place, side by side; each answer or failure goes to its
 * WeatherScreenLambda (current 6/7, daily 8/9, hourly 10/11, air pollution 2/3).
 */
internal suspend fun weatherQueryCoroutine(viewModel: WeatherViewModel, queryParam: WeatherQueryParam) = coroutineScope {
    launch {
        viewModel.call { viewModel.getCurrentForecastUseCase(queryParam) }
            .also { viewModel.stateLiveData.value = it is WeatherViewModel.Either.Left }
            .fold({ WeatherScreenLambda(viewModel, 6).invoke(it) }, { WeatherScreenLambda(viewModel, 7).invoke(it) })
    }
    launch {
        viewModel.call { viewModel.getDailyForecastUseCase(queryParam) }
            .fold({ WeatherScreenLambda(viewModel, 8).invoke(it) }, { WeatherScreenLambda(viewModel, 9).invoke(it) })
    }
    launch {
        viewModel.call { viewModel.getHourlyForecastUseCase(queryParam) }
            .fold({ WeatherScreenLambda(viewModel, 10).invoke(it) }, { WeatherScreenLambda(viewModel, 11).invoke(it) })
    }
    launch {
        viewModel.call { viewModel.getAirPollutionUseCase(queryParam) }
            .fold({ WeatherScreenLambda(viewModel, 2).invoke(it) }, { WeatherScreenLambda(viewModel, 3).invoke(it) })
    }
}

/** The current conditions as the page shows them, then sunrise and sunset. */
internal suspend fun currentWeatherLoadCoroutine(data: CurrentWeatherData, viewModel: WeatherViewModel) {
    val fahrenheit = TemperatureConverter.toTemperature(data.main.temperature)
    val feelsLike = TemperatureConverter.toTemperature(data.main.feelsLike)
    val condition = data.weather.firstOrNull()
    val icon = condition?.let { WeatherIconMapper.getWeatherIcon(it, null) }
    val info = WeatherInfo().apply {
        this.icon = icon?.iconRes ?: 0
        widgetIcon = this.icon
        day = icon?.day ?: true
        whiteInfo = !day
    }
    val summary = CurrentWeatherSummary(
        info,
        fahrenheit.converted(),
        fahrenheit,
        condition?.description?.replaceFirstChar { it.titlecase(Locale.getDefault()) } ?: "",
        ResultUtils.formatTime(viewModel.locationName, "h:mm aa", data.timeOfForecast).uppercase(Locale.ROOT),
        "${data.wind.speed.roundToInt()} mph",
        "${(data.wind.speed * 0.44704).roundToInt()} m/s",
        "${data.main.humidity}%",
        "${data.clouds.all}%",
        feelsLike.format(),
        feelsLike.converted().format(),
        ResultUtils.toLocalMillis(data.timeOfForecast),
        viewModel.selectedTempUnit,
        viewModel.lastLocation?.address ?: data.name,
    )
    summary.minTempFahrenheit = TemperatureConverter.toTemperature(data.main.tempMin)
    summary.minTempCelsius = summary.minTempFahrenheit!!.converted()
    summary.maxTempFahrenheit = TemperatureConverter.toTemperature(data.main.tempMax)
    summary.maxTempCelsius = summary.maxTempFahrenheit!!.converted()
    viewModel.currentWeatherSource.postValue(summary)
    viewModel.cacheResult("current_weather_data", summary)
    sunTimesFormatCoroutine(data.sys, viewModel)
}

/** Sunrise and sunset reach the page (on the main thread) and the cache. */
internal fun sunTimesUpdateCoroutine(viewModel: WeatherViewModel, sunMoonInfo: SunMoonInfo) {
    viewModel.sunTimesSource.value = sunMoonInfo
    viewModel.cacheResult("sun_moon_data", sunMoonInfo)
}

/** One row per forecast day (WeatherScreenLambda's day mapping), shown and cached. */
internal fun dailyForecastUpdateCoroutine(data: DailyWeatherData, viewModel: WeatherViewModel) {
    val mapper = WeatherScreenLambda(viewModel, 17)
    val days = data.list.map { mapper.invoke(it) as DailyWeatherSummaryItemData }
    viewModel.dailyForecastSource.postValue(days)
    if (days.isNotEmpty()) viewModel.cacheResult("daily_weather_data", DailyCacheItem(days))
}

/** The coming 3-hour steps (WeatherScreenLambda 0 keeps the later ones, 1 maps each). */
internal fun hourlyDataFlowCoroutine(data: HourlyWeatherData, viewModel: WeatherViewModel): List<HourlyForecast> {
    val later = WeatherScreenLambda(viewModel, 0)
    val mapper = WeatherScreenLambda(viewModel, 1)
    return data.dataList.filter { later.invoke(it) as Boolean }.map { mapper.invoke(it) as HourlyForecast }
}

/**
 * The gauge: the US AQI of the place's PM2.5 (EPA breakpoints, 0..500), the needle angle over the
 * gauge's half circle and the progress.
 */
internal fun calcAirQualityCoroutine(viewModel: WeatherViewModel) {
    val pm = viewModel.lastAccuracy.toDouble()
    val breakpoints = listOf(
        doubleArrayOf(0.0, 12.0, 0.0, 50.0), doubleArrayOf(12.1, 35.4, 51.0, 100.0),
        doubleArrayOf(35.5, 55.4, 101.0, 150.0), doubleArrayOf(55.5, 150.4, 151.0, 200.0),
        doubleArrayOf(150.5, 250.4, 201.0, 300.0), doubleArrayOf(250.5, 500.4, 301.0, 500.0),
    )
    val band = breakpoints.firstOrNull { pm <= it[1] } ?: breakpoints.last()
    val aqi = ((band[3] - band[2]) / (band[1] - band[0]) * (pm.coerceAtMost(band[1]) - band[0]) + band[2])
        .roundToInt().coerceIn(0, 500)
    val model = AqiDetailUiModel(aqi / 500f * 180f, aqi, aqi * 100 / 500)
    viewModel.airPollutionSource.postValue(model)
    viewModel.cacheResult("air_quality_data", model)
}

/** A stale daily forecast is fetched again after a short wait. */
internal suspend fun weatherDelayedRefreshCoroutine(viewModel: WeatherViewModel) = refreshAfterDelay(viewModel)

/** Shows the hourly rows in the chosen units. */
internal fun convertHourlyUnits(viewModel: WeatherViewModel, units: UnitsType) {
    val unit = TemperatureUnit.valueOf(units.name)
    val list = viewModel.hourlyForecastSource.value ?: return
    viewModel.weatherMediator.postValue(list.map {
        HourlyForecast(it.date, it.timeStr, it.minTempCelsius, it.minTempFahrenheit, it.maxTempCelsius,
            it.maxTempFahrenheit, it.weatherIcon, unit, it.feelsLike, it.feelsLikeInCelsius, it.temperature,
            it.temperatureInCelsius)
    })
}

/** Shows the daily rows in the chosen units. */
internal fun convertDailyUnits(viewModel: WeatherViewModel, units: UnitsType) {
    val unit = TemperatureUnit.valueOf(units.name)
    val list = viewModel.dailyForecastSource.value ?: return
    viewModel.dailyForecastSource.postValue(list.map {
        DailyWeatherSummaryItemData(it.day, it.summary, it.smallIconRes, it.lowTempFahrenheit, it.lowTempCelsius,
            it.highTempFahrenheit, it.highTempCelsius, it.dailyData, it.weatherAttr, it.isSelected, unit)
    })
}

/** The chosen unit for the current conditions and for the rows made from now on. */
internal fun updateTempUnit(viewModel: WeatherViewModel, units: UnitsType) {
    viewModel.selectedTempUnit = TemperatureUnit.valueOf(units.name)
    val summary = viewModel.currentWeatherSource.value ?: return
    summary.selectedTempUnit = viewModel.selectedTempUnit
    viewModel.currentWeatherSource.postValue(summary)
}

/** Switches the page between °C and °F. */
fun WeatherViewModel.switchUnits(units: UnitsType) {
    this.units = units
    convertHourlyUnits(this, units)
    convertDailyUnits(this, units)
    updateTempUnit(this, units)
}
