package app.weather2;

import weather.api.WeatherService;

import weatherdata.CurrentWeatherModel;

/**
 * Weather repository that only holds the weather service it was given; the weather use cases make
 * the calls on that service.
 */
public final class WeatherRepository implements CurrentWeatherModel {
    public final WeatherService service;

    public WeatherRepository(WeatherService service) {
        this.service = service;
    }
}
