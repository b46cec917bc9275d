package weatherdata;

/**
 * Contract of the weather repository (app.weather2.WeatherRepository) that the weather use cases
 * (current, daily, hourly, timezone, air pollution, cache) run on.
 */
public interface CurrentWeatherModel {
}
