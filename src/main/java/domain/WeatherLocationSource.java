package domain;

/**
 * Contract of the device-geocoder repository (app.weather2.LocationGeocoder) behind
 * GetGeoCoderLocationUseCase. It declares no members.
 */
public interface WeatherLocationSource {
}
