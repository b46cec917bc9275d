/*
 * A small value for a weather widget: an image resource id, the temperature text and an optional
 * description. It has value-based equality, hashing and a readable toString.
 */
package weather.model;

import app.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentWeatherUiModel {
    public final int weatherWidgetImgResource;
    public final String widgetTemperature;
    public final String weatherDesc;

    public CurrentWeatherUiModel(int weatherWidgetImgResource, String widgetTemperature, String weatherDesc) {
        // Only widgetTemperature is checked for null. weatherDesc is not checked here, and equals
        // and hashCode accept a null value for it.
        Intrinsics.checkNotNullParameter(widgetTemperature, "widgetTemperature");

        this.weatherWidgetImgResource = weatherWidgetImgResource;
        this.widgetTemperature = widgetTemperature;
        this.weatherDesc = weatherDesc;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CurrentWeatherUiModel)) return false;
        CurrentWeatherUiModel that = (CurrentWeatherUiModel) other;
        // The description is compared with areEqual, so two models that both have a null
        // description are still equal.
        return this.weatherWidgetImgResource == that.weatherWidgetImgResource
                && this.widgetTemperature.equals(that.widgetTemperature)
                && Intrinsics.areEqual(this.weatherDesc, that.weatherDesc);
    }

    @Override
    public int hashCode() {
        // Example: resource id 5, temperature "A" (hash 65) and a null description give 5 * 31 +
        // 65 = 220, then 220 * 31 + 0 = 6820.
        int result = Integer.hashCode(this.weatherWidgetImgResource);
        result = result * 31 + this.widgetTemperature.hashCode();
        return result * 31 + (this.weatherDesc == null ? 0 : this.weatherDesc.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CurrentWeatherUiModel(weatherWidgetImgResource=");
        sb.append(this.weatherWidgetImgResource)
                .append(", widgetTemperature=").append(this.widgetTemperature)
                .append(", weatherDesc=");
        // Passes the description, which may be null, to StringUtils.appendLast together with the
        // closing text.
        return StringUtils.appendLast(sb, this.weatherDesc, ")");
    }
}
