package app.weather.model;

/**
 * A value the weather screen keeps in its cache under an event name (e.g. HourlyCacheItem under
 * "hourly_weather_data", DailyCacheItem under "daily_weather_data").
 */
public interface CacheItem {
}
