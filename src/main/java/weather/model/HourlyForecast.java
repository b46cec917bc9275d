/*
 * One hour in a forecast. It holds a Date, a time label, min/max temperatures in both units, an
 * icon id, the selected unit, feels-like values, and the current temperature in both forms.
 * temperatureText chooses which current temperature to show. Equality and hashing cover every
 * field, including the mutable unit.
 */
package weather.model;

import java.util.Date;

public final class HourlyForecast {

    /**
     * The reference is stored as given, and Date can be changed, so changing it later changes
     * equals and hashCode for this forecast.
     */
    public final Date date;
    public final String timeStr;
    public final Temperature minTempCelsius;
    public final Temperature minTempFahrenheit;
    public final Temperature maxTempCelsius;
    public final Temperature maxTempFahrenheit;
    public final int weatherIcon;
    /**
     * The one mutable field. It is part of equals and hashCode, so changing it while the forecast
     * is a key or set member breaks lookups.
     */
    public TemperatureUnit selectedTempUnit;
    public final Temperature feelsLike;
    public final Temperature feelsLikeInCelsius;
    /**
     * The value temperatureText shows for UNIT_IMPERIAL. Its Celsius counterpart is
     * temperatureInCelsius, and feelsLike and feelsLikeInCelsius follow the same naming.
     */
    public final Temperature temperature;
    public final Temperature temperatureInCelsius;

    /**
     * Nothing is checked for null here. Every reference field is dereferenced in equals and
     * hashCode, so each must be set for those calls to work.
     */
    public HourlyForecast(Date date, String timeStr, Temperature minTempCelsius, Temperature minTempFahrenheit, Temperature maxTempCelsius, Temperature maxTempFahrenheit, int weatherIcon, TemperatureUnit selectedTempUnit, Temperature feelsLike, Temperature feelsLikeInCelsius, Temperature temperature, Temperature temperatureInCelsius) {
        this.date = date;
        this.timeStr = timeStr;
        this.minTempCelsius = minTempCelsius;
        this.minTempFahrenheit = minTempFahrenheit;
        this.maxTempCelsius = maxTempCelsius;
        this.maxTempFahrenheit = maxTempFahrenheit;
        this.weatherIcon = weatherIcon;
        this.selectedTempUnit = selectedTempUnit;
        this.feelsLike = feelsLike;
        this.feelsLikeInCelsius = feelsLikeInCelsius;
        this.temperature = temperature;
        this.temperatureInCelsius = temperatureInCelsius;
    }

    /**
     * Returns the formatted Celsius value for UNIT_METRIC and the other value for UNIT_IMPERIAL.
     * Any other unit, including null, throws AssertionError.
     */
    public final String temperatureText() {
        TemperatureUnit unit = this.selectedTempUnit;
        if (unit == TemperatureUnit.UNIT_METRIC) {
            return this.temperatureInCelsius.format();
        }
        if (unit == TemperatureUnit.UNIT_IMPERIAL) {
            return this.temperature.format();
        }
        throw new AssertionError();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HourlyForecast)) return false;

        HourlyForecast other = (HourlyForecast) obj;
        // Date.equals compares millisecond values, so two separate Date objects for the same
        // instant count as equal.
        return date.equals(other.date)
                && timeStr.equals(other.timeStr)
                && minTempCelsius.equals(other.minTempCelsius)
                && minTempFahrenheit.equals(other.minTempFahrenheit)
                && maxTempCelsius.equals(other.maxTempCelsius)
                && maxTempFahrenheit.equals(other.maxTempFahrenheit)
                && weatherIcon == other.weatherIcon
                && selectedTempUnit == other.selectedTempUnit
                && feelsLike.equals(other.feelsLike)
                && feelsLikeInCelsius.equals(other.feelsLikeInCelsius)
                && temperature.equals(other.temperature)
                && temperatureInCelsius.equals(other.temperatureInCelsius);
    }

    @Override
    public int hashCode() {
        // Each field is folded in as 31 * result + hash, in the same order as equals. The icon id
        // is added as its raw int value.
        int result = date.hashCode();
        result = 31 * result + timeStr.hashCode();
        result = 31 * result + minTempCelsius.hashCode();
        result = 31 * result + minTempFahrenheit.hashCode();
        result = 31 * result + maxTempCelsius.hashCode();
        result = 31 * result + maxTempFahrenheit.hashCode();
        result = 31 * result + weatherIcon;
        // An enum's hashCode is based on identity, so this result can vary between runs and should
        // not be saved.
        result = 31 * result + selectedTempUnit.hashCode();
        result = 31 * result + feelsLike.hashCode();
        result = 31 * result + feelsLikeInCelsius.hashCode();
        result = 31 * result + temperature.hashCode();
        result = 31 * result + temperatureInCelsius.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order.
        return "HourlyForecast(date=" + this.date + ", timeStr=" + this.timeStr +
                ", minTempCelsius=" + this.minTempCelsius + ", minTempFahrenheit=" + this.minTempFahrenheit +
                ", maxTempCelsius=" + this.maxTempCelsius + ", maxTempFahrenheit=" + this.maxTempFahrenheit +
                ", weatherIcon=" + this.weatherIcon + ", selectedTempUnit=" + this.selectedTempUnit +
                ", feelsLike=" + this.feelsLike + ", feelsLikeInCelsius=" + this.feelsLikeInCelsius +
                ", temperature=" + this.temperature + ", temperatureInCelsius=" + this.temperatureInCelsius + ')';
    }

}
