/*
 * An HourlyForecastModel implementation with no state and no members of its own.
 */
package app.callback;

import domain.HourlyForecastModel;

public final class EmptyCallback implements HourlyForecastModel {}
