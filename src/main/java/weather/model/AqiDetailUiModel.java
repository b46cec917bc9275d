/*
 * An immutable UI value for an air-quality gauge: the index, a needle angle and a progress amount,
 * with value-based equality, hashing and text.
 */
package weather.model;

import app.text.StringUtils;

import app.weather.model.WeatherModel;

public final class AqiDetailUiModel implements WeatherModel {
    public final int aqi;
    public final float needleAngle;
    public final int progress;

    /**
     * The constructor takes needleAngle first, while equals, hashCode and toString list aqi first,
     * so check the argument order at call sites.
     */
    public AqiDetailUiModel(float needleAngle, int aqi, int progress) {
        this.aqi = aqi;
        this.needleAngle = needleAngle;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AqiDetailUiModel)) {
            return false;
        }
        AqiDetailUiModel other = (AqiDetailUiModel) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode below.
        return this.aqi == other.aqi
                && Float.compare(this.needleAngle, other.needleAngle) == 0
                && this.progress == other.progress;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order aqi, needleAngle, progress, multiplying by 31 between
        // them, so equal models always hash alike.
        int result = Integer.hashCode(this.aqi);
        result = result * 31 + Float.hashCode(this.needleAngle);
        result = result * 31 + Integer.hashCode(this.progress);
        return result;
    }

    @Override
    public final String toString() {
        // Gives the partly built text, progress and the closing text to StringUtils.appendLast to
        // finish the string.
        return StringUtils.appendLast(
                new StringBuilder("AqiDetailUiModel(aqi=").append(this.aqi)
                        .append(", needleAngle=").append(this.needleAngle)
                        .append(", progress="),
                this.progress, ")");
    }
}
