package app.weather4

import kotlinx.coroutines.CoroutineScope
import weather.model.UnitsType
import kotlin.coroutines.Continuation

/**
 * The °C / °F switch's three coroutine bodies as the click listener launches them
 * (`launch(scope, dispatcher, null, block, mask)`): hourly rows, daily rows, current conditions.
 * The completion argument is the launch's own; the bodies do not suspend.
 */
class ConvertHourlyUnitsCoroutine(
    val viewModel: WeatherViewModel,
    val units: UnitsType,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        convertHourlyUnits(viewModel, units)
        return Unit
    }
}

class ConvertDailyUnitsCoroutine(
    val viewModel: WeatherViewModel,
    val units: UnitsType,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        convertDailyUnits(viewModel, units)
        return Unit
    }
}

class UpdateTempUnitCoroutine(
    val viewModel: WeatherViewModel,
    val units: UnitsType,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        updateTempUnit(viewModel, units)
        return Unit
    }
}
