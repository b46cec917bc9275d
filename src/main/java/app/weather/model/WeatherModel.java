package app.weather.model;

/**
 * A ui model of the weather screen (current conditions, air quality); also kept in its cache.
 */
public interface WeatherModel extends CacheItem {
}
