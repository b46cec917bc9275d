/*
 * One day's row in a daily forecast. It holds the day label, a summary, an icon resource, the low
 * and high temperatures in both units, the underlying DailyInfo, an optional HumidityItem, a
 * selection flag and the selected unit. lowTempText and highTempText pick one formatted
 * temperature by that unit.
 */
package weather.model;

import com.android.weather.domain.models.DailyInfo;

import weather.model.HumidityItem;

import kotlin.jvm.internal.Intrinsics;

public final class DailyWeatherSummaryItemData {
    public final String day;
    public final String summary;
    public final int smallIconRes;
    public final Temperature lowTempFahrenheit;
    public final Temperature lowTempCelsius;
    public final Temperature highTempFahrenheit;
    public final Temperature highTempCelsius;
    public final DailyInfo dailyData;
    /**
     * The only field that may be null without breaking equals or hashCode, since both handle a
     * null value.
     */
    public final HumidityItem weatherAttr;
    public final boolean isSelected;
    public final TemperatureUnit selectedTempUnit;

    public DailyWeatherSummaryItemData(
            String day,
            String summary,
            int smallIconRes,
            Temperature lowTempFahrenheit,
            Temperature lowTempCelsius,
            Temperature highTempFahrenheit,
            Temperature highTempCelsius,
            DailyInfo dailyData,
            HumidityItem weatherAttr,
            boolean isSelected,
            TemperatureUnit selectedTempUnit) {
        // Only dailyData is checked. The day, summary, the four temperatures and selectedTempUnit
        // are dereferenced in equals and hashCode, so they must not be null.
        Intrinsics.checkNotNullParameter(dailyData, "dailyData");
        this.day = day;
        this.summary = summary;
        this.smallIconRes = smallIconRes;
        this.lowTempFahrenheit = lowTempFahrenheit;
        this.lowTempCelsius = lowTempCelsius;
        this.highTempFahrenheit = highTempFahrenheit;
        this.highTempCelsius = highTempCelsius;
        this.dailyData = dailyData;
        this.weatherAttr = weatherAttr;
        this.isSelected = isSelected;
        this.selectedTempUnit = selectedTempUnit;
    }

    /**
     * UNIT_METRIC formats the Celsius low and UNIT_IMPERIAL the Fahrenheit low. Any other value,
     * including null, ends in AssertionError rather than a fallback.
     */
    public final String lowTempText() {
        TemperatureUnit unit = this.selectedTempUnit;
        if (unit == TemperatureUnit.UNIT_METRIC) {
            return this.lowTempCelsius.format();
        }
        if (unit == TemperatureUnit.UNIT_IMPERIAL) {
            return this.lowTempFahrenheit.format();
        }
        throw new AssertionError();
    }

    /**
     * Uses the same unit rule as lowTempText, applied to the high temperatures, so adding a new
     * unit constant means changing both methods.
     */
    public final String highTempText() {
        TemperatureUnit unit = this.selectedTempUnit;
        if (unit == TemperatureUnit.UNIT_METRIC) {
            return this.highTempCelsius.format();
        }
        if (unit == TemperatureUnit.UNIT_IMPERIAL) {
            return this.highTempFahrenheit.format();
        }
        throw new AssertionError();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DailyWeatherSummaryItemData)) return false;
        DailyWeatherSummaryItemData other = (DailyWeatherSummaryItemData) obj;

        // Compares every field in declaration order, with the icon, flag and unit compared by
        // value or identity, and weatherAttr compared null-safely.
        return this.day.equals(other.day)
                && this.summary.equals(other.summary)
                && this.smallIconRes == other.smallIconRes
                && this.lowTempFahrenheit.equals(other.lowTempFahrenheit)
                && this.lowTempCelsius.equals(other.lowTempCelsius)
                && this.highTempFahrenheit.equals(other.highTempFahrenheit)
                && this.highTempCelsius.equals(other.highTempCelsius)
                && this.dailyData.equals(other.dailyData)
                && Intrinsics.areEqual(this.weatherAttr, other.weatherAttr)
                && this.isSelected == other.isSelected
                && this.selectedTempUnit == other.selectedTempUnit;
    }

    @Override
    public int hashCode() {
        int result = this.day.hashCode() * 31;
        // The summary and the icon id pass through a_2.d and a_2.a. The remaining fields are
        // folded in directly, adding each hash and then multiplying by 31.
        result = androidx.datastore.preferences.protobuf.a_2.d(this.summary, result, 31);
        result = androidx.datastore.preferences.protobuf.a_2.a(this.smallIconRes, result, 31);
        result = (lowTempFahrenheit.hashCode() + result) * 31;
        result = (lowTempCelsius.hashCode() + result) * 31;
        result = (highTempFahrenheit.hashCode() + result) * 31;
        result = (highTempCelsius.hashCode() + result) * 31;
        result = (dailyData.hashCode() + result) * 31;
        // A null weatherAttr contributes 0, so the hash stays defined when there is no humidity
        // item.
        result = (result + (weatherAttr != null ? weatherAttr.hashCode() : 0)) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping the selection
        // changes the hash.
        result = (Boolean.hashCode(isSelected) + result) * 31;
        // The last field is added without a final multiply, which ends the chain.
        return selectedTempUnit.hashCode() + result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, and a missing weatherAttr prints as null.
        return "DailyWeatherSummaryItemData(day=" + day +
                ", summary=" + summary +
                ", smallIconRes=" + smallIconRes +
                ", lowTempFahrenheit=" + lowTempFahrenheit +
                ", lowTempCelsius=" + lowTempCelsius +
                ", highTempFahrenheit=" + highTempFahrenheit +
                ", highTempCelsius=" + highTempCelsius +
                ", dailyData=" + dailyData +
                ", weatherAttr=" + weatherAttr +
                ", isSelected=" + isSelected +
                ", selectedTempUnit=" + selectedTempUnit + ")";
    }

}
