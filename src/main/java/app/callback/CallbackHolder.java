/*
 * Implements DailyForecastModel by holding a GeoCodeService that is set once at construction and
 * is publicly readable.
 */
package app.callback;

import domain.DailyForecastModel;
import weather.api.GeoCodeService;

public final class CallbackHolder implements DailyForecastModel {
    public final GeoCodeService service;

    public CallbackHolder(GeoCodeService service) {
        this.service = service;
    }
}
