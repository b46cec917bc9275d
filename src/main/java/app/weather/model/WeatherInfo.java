/*
 * Mutable holder of three int values and two flags, with equality and hashing over all five
 * fields.
 */
package app.weather.model;

import androidx.datastore.preferences.protobuf.HashHelper;

public final class WeatherInfo {
    /**
     * All fields are public and start at 0 or false. Changing one after the object has been used
     * as a hash key changes its hash.
     */
    public int background;
    public int icon;
    public int widgetIcon;
    public boolean whiteInfo;
    public boolean day;

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherInfo)) {
            return false;
        }
        WeatherInfo obj = (WeatherInfo) other;
        if (this.background != obj.background) {
            return false;
        }
        if (this.icon != obj.icon) {
            return false;
        }
        if (this.widgetIcon != obj.widgetIcon) {
            return false;
        }
        if (this.whiteInfo != obj.whiteInfo) {
            return false;
        }
        return this.day == obj.day;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields are folded in declaration order with 31 as the multiplier, so the same five
        // values always give the same hash, consistent with equals.
        int i = Integer.hashCode(this.background) * 31;

        int iconHash = HashHelper.hashInt(this.icon, i, 31);
        int widgetHash = HashHelper.hashInt(this.widgetIcon, iconHash, 31);

        int i2 = (Boolean.hashCode(this.whiteInfo) + widgetHash) * 31;
        return Boolean.hashCode(this.day) + i2;
    }

    @Override // java.lang.Object
    public final String toString() {
        String sb = "WeatherInfo(background=" + this.background + ", icon=" + this.icon + ", widgetIcon=" + this.widgetIcon + ", whiteInfo=" + this.whiteInfo + ", day=" + this.day + ")";
        return sb;
    }
}
