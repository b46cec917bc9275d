/*
 * A snapshot of current weather for display. It holds the weather info, the current temperature in
 * Celsius and Fahrenheit, and text values such as description, wind, humidity, cloud and
 * feels-like. It also holds a timestamp, the selected unit and the location. The min/max
 * temperatures and the selected unit can be changed after construction, and all of them take part
 * in equals and hashCode.
 */
package weather.model;

import app.weather.model.WeatherInfo;
import app.weather.model.WeatherModel;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentWeatherSummary implements WeatherModel {
    public final WeatherInfo weatherInfo;
    public final Temperature tempCelsius;
    public final Temperature tempFahrenheit;
    /**
     * Starts as null whatever the caller passes, and stays null until code sets it after
     * construction. The other three min/max fields behave the same way.
     */
    public Temperature minTempCelsius;
    public Temperature minTempFahrenheit;
    public Temperature maxTempCelsius;
    public Temperature maxTempFahrenheit;
    public final String weatherDesc;
    public final String lastUpdated;
    public final String windSpeed;
    public final String windSpeedInMps;
    public final String humidity;
    public final String cloud;
    public final String feelLike;
    public final String feelLikeInCelsius;
    public final long timeInMilliseconds;
    /**
     * Mutable and included in equals and hashCode, so changing it while the object sits in a
     * hashed collection leaves it under the wrong hash.
     */
    public TemperatureUnit selectedTempUnit;
    public final String location;

    public CurrentWeatherSummary(
            WeatherInfo weatherInfo,
            Temperature tempCelsius,
            Temperature tempFahrenheit,
            String weatherDesc,
            String lastUpdated,
            String windSpeed,
            String windSpeedInMps,
            String humidity,
            String cloud,
            String feelLike,
            String feelLikeInCelsius,
            long timeInMilliseconds,
            TemperatureUnit selectedTempUnit,
            String location) {
        // Only these six strings are checked. weatherInfo, the two current temperatures,
        // weatherDesc, lastUpdated, selectedTempUnit and location are dereferenced in equals and
        // hashCode, so they must not be null for those calls to work.
        Intrinsics.checkNotNullParameter(windSpeed, "windSpeed");
        Intrinsics.checkNotNullParameter(windSpeedInMps, "windSpeedInMps");
        Intrinsics.checkNotNullParameter(humidity, "humidity");
        Intrinsics.checkNotNullParameter(cloud, "cloud");
        Intrinsics.checkNotNullParameter(feelLike, "feelLike");
        Intrinsics.checkNotNullParameter(feelLikeInCelsius, "feelLikeInCelsius");

        this.weatherInfo = weatherInfo;
        this.tempCelsius = tempCelsius;
        this.tempFahrenheit = tempFahrenheit;
        // The constructor has no min/max parameters, so a new summary always starts with all four
        // set to null.
        this.minTempCelsius = null;
        this.minTempFahrenheit = null;
        this.maxTempCelsius = null;
        this.maxTempFahrenheit = null;
        this.weatherDesc = weatherDesc;
        this.lastUpdated = lastUpdated;
        this.windSpeed = windSpeed;
        this.windSpeedInMps = windSpeedInMps;
        this.humidity = humidity;
        this.cloud = cloud;
        this.feelLike = feelLike;
        this.feelLikeInCelsius = feelLikeInCelsius;
        this.timeInMilliseconds = timeInMilliseconds;
        this.selectedTempUnit = selectedTempUnit;
        this.location = location;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CurrentWeatherSummary)) return false;

        CurrentWeatherSummary other = (CurrentWeatherSummary) obj;
        if (!weatherInfo.equals(other.weatherInfo)) return false;
        if (!tempCelsius.equals(other.tempCelsius)) return false;
        if (!tempFahrenheit.equals(other.tempFahrenheit)) return false;
        // The min/max fields may be null, so they are compared with areEqual, which treats two
        // nulls as equal.
        if (!Intrinsics.areEqual(minTempCelsius, other.minTempCelsius)) return false;
        if (!Intrinsics.areEqual(minTempFahrenheit, other.minTempFahrenheit)) return false;
        if (!Intrinsics.areEqual(maxTempCelsius, other.maxTempCelsius)) return false;
        if (!Intrinsics.areEqual(maxTempFahrenheit, other.maxTempFahrenheit)) return false;
        if (!weatherDesc.equals(other.weatherDesc)) return false;
        if (!lastUpdated.equals(other.lastUpdated)) return false;
        if (!windSpeed.equals(other.windSpeed)) return false;
        if (!windSpeedInMps.equals(other.windSpeedInMps)) return false;
        if (!humidity.equals(other.humidity)) return false;
        if (!cloud.equals(other.cloud)) return false;
        if (!feelLike.equals(other.feelLike)) return false;
        if (!feelLikeInCelsius.equals(other.feelLikeInCelsius)) return false;
        // The timestamps must match to the millisecond.
        if (timeInMilliseconds != other.timeInMilliseconds) return false;
        // An enum is compared by identity, so both summaries must hold the same constant.
        if (selectedTempUnit != other.selectedTempUnit) return false;
        return location.equals(other.location);
    }

    @Override
    public int hashCode() {
        // The fields go in the same order as in equals, and null min/max values contribute 0. Any
        // field added to equals must be added here as well.
        int result = weatherInfo.hashCode();
        result = 31 * result + tempCelsius.hashCode();
        result = 31 * result + tempFahrenheit.hashCode();
        result = 31 * result + (minTempCelsius != null ? minTempCelsius.hashCode() : 0);
        result = 31 * result + (minTempFahrenheit != null ? minTempFahrenheit.hashCode() : 0);
        result = 31 * result + (maxTempCelsius != null ? maxTempCelsius.hashCode() : 0);
        result = 31 * result + (maxTempFahrenheit != null ? maxTempFahrenheit.hashCode() : 0);
        // From weatherDesc through timeInMilliseconds, the running hash passes through a_2.d and
        // a_2.c, in the same field order as equals.
        result = androidx.datastore.preferences.protobuf.a_2.d(this.weatherDesc, 31 * result, 31);
        result = androidx.datastore.preferences.protobuf.a_2.d(this.lastUpdated, result, 31);
        result = androidx.datastore.preferences.protobuf.a_2.d(this.windSpeed, result, 31);
        result = androidx.datastore.preferences.protobuf.a_2.d(this.windSpeedInMps, result, 31);
        result = androidx.datastore.preferences.protobuf.a_2.d(this.humidity, result, 31);
        result = androidx.datastore.preferences.protobuf.a_2.d(this.cloud, result, 31);
        result = androidx.datastore.preferences.protobuf.a_2.d(this.feelLike, result, 31);
        result = androidx.datastore.preferences.protobuf.a_2.d(this.feelLikeInCelsius, result, 31);
        result = androidx.datastore.preferences.protobuf.a_2.c(this.timeInMilliseconds, result, 31);
        // An enum's hashCode is based on identity, so this hash can differ between runs and should
        // not be stored.
        result = (result + selectedTempUnit.hashCode()) * 31;
        return result + location.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, and unset min/max values appear as null.
        StringBuilder sb = new StringBuilder("CurrentWeatherSummary(weatherInfo=");
        sb.append(weatherInfo)
                .append(", tempCelsius=").append(tempCelsius)
                .append(", tempFahrenheit=").append(tempFahrenheit)
                .append(", minTempCelsius=").append(minTempCelsius)
                .append(", minTempFahrenheit=").append(minTempFahrenheit)
                .append(", maxTempCelsius=").append(maxTempCelsius)
                .append(", maxTempFahrenheit=").append(maxTempFahrenheit)
                .append(", weatherDesc=").append(weatherDesc)
                .append(", lastUpdated=").append(lastUpdated)
                .append(", windSpeed=").append(windSpeed)
                .append(", windSpeedInMps=").append(windSpeedInMps)
                .append(", humidity=").append(humidity)
                .append(", cloud=").append(cloud)
                .append(", feelLike=").append(feelLike)
                .append(", feelLikeInCelsius=").append(feelLikeInCelsius)
                .append(", timeInMilliseconds=").append(timeInMilliseconds)
                .append(", selectedTempUnit=").append(selectedTempUnit)
                .append(", location=");
        sb.append(location)
                .append(')');
        return sb.toString();
    }
    
}
