package app.callback;

import forecast.HourlyForecastModel;

/**
 * Forecast model with no members of its own.
 */
public final class EmptyCallback implements HourlyForecastModel {}
