package app.weather5;

import L5.s;

/**
 * Each constant carries a readable label through getValue.
 */
public enum WeatherFeature {

    UNIDENTIFIED("Unidentified"),
    CURRENT_WEATHER("Current Weather"),
    GEOLOCATION("Geolocation"),
    DAILY_FORECAST("Daily forecast"),
    HOURLY_FORECAST("Hourly forecast"),
    AIR_QUALITY("Air Quality"),
    WEATHER_ADAPTER("Weather Adapter");

    private static final P7.a_2 ENTRIES;
    private final String value;


    private WeatherFeature(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static P7.a_2 getEntries() {
        return ENTRIES;
    }

    static {
        // Built from values(), so entries follow declaration order.
        ENTRIES = s.p(values());
    }
}
