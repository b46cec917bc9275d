/*
 * Casts its argument by mode: mode 0 expects a current weather summary and any other mode expects
 * a list. The two companion instances fix one mode each.
 */
package app.model.handlers

import weather.model.CurrentWeatherSummary

class ItemHandler(
    private val mode: Int
) : Function1<Any?, Unit> {
    companion object {
        val summaryHandler = ItemHandler(0)
        val listHandler = ItemHandler(1)
    }

    override fun invoke(p1: Any?) {
        if (mode == 0) {
            // An argument of another type throws ClassCastException here.
            val summary = p1 as CurrentWeatherSummary
        } else {
            val list = p1 as List<*>
        }
    }
}
