package domain;

/**
 * Contract of the IP-geolocation repository (app.callback.CallbackHolder, which holds the
 * GeoCodeService) behind GetIpBaseLocationUseCase. It declares no members.
 */
public interface DailyForecastModel {
}
