package app.weather4

import kotlinx.coroutines.CoroutineScope
import weather.model.UnitsType
import kotlin.coroutines.Continuation

/**
 * The °C / °F switch's three coroutine bodies as the click listener launches them
 * (`launch(scope, dispatcher, null, block, mask)`): hourly rows, daily rows, current conditions.
 * The completion argument is the launch's own; the bodies do not suspend. One body serves the three: it runs
 * [convert] on the view model with the chosen units.
 */
open class UnitsCoroutine(
    val viewModel: WeatherViewModel,
    val units: UnitsType,
    private val convert: (WeatherViewModel, UnitsType) -> Unit,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        convert(viewModel, units)
        return Unit
    }
}

class ConvertHourlyUnitsCoroutine(viewModel: WeatherViewModel, units: UnitsType, completion: Continuation<*>?) :
    UnitsCoroutine(viewModel, units, ::convertHourlyUnits)

class ConvertDailyUnitsCoroutine(viewModel: WeatherViewModel, units: UnitsType, completion: Continuation<*>?) :
    UnitsCoroutine(viewModel, units, ::convertDailyUnits)

class UpdateTempUnitCoroutine(viewModel: WeatherViewModel, units: UnitsType, completion: Continuation<*>?) :
    UnitsCoroutine(viewModel, units, ::updateTempUnit)
