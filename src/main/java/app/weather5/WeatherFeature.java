/*
 * Weather features, each paired with a display label that getValue returns.
 */
package app.weather5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WeatherFeature {

    UNIDENTIFIED("Unidentified"),
    CURRENT_WEATHER("Current Weather"),
    GEOLOCATION("Geolocation"),
    DAILY_FORECAST("Daily forecast"),
    HOURLY_FORECAST("Hourly forecast"),
    AIR_QUALITY("Air Quality"),
    WEATHER_ADAPTER("Weather Adapter");

    private static final EnumEntries ENTRIES;
    private final String value;


    private WeatherFeature(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    static {
        // ENTRIES is built once from values(), in declaration order, so getEntries lists all seven
        // constants, starting with UNIDENTIFIED.
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
