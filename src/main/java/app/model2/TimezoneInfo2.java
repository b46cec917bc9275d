/*
 * Keeps one immutable record of a place and its time zone: identifiers, names, a whole-number time
 * difference, coordinates and ISO codes. equals, hashCode and toString are written out over all
 * twelve fields in the same order, so two instances are equal exactly when every field matches.
 * hashCode dereferences the first five strings directly, so those must be non-null, while
 * stateAnsi, iso2 and iso3 may be null.
 */
package app.model2;

import di.module.Intrinsics;

// Класс TimezoneEntity используется для хранения информации о часовом поясе.
// Он содержит данные о географическом местоположении и смещении времени.
// Поля класса включают ID, часовой пояс, город, страну, провинцию, а также данные о времени и местоположении.
public final class TimezoneInfo2 {
    public final double entityId;
    public final String timezone;
    public final String city;
    public final String country;
    public final String province;
    public final String offsetName;
    public final int timeDiff;
    public final double lat;
    public final double lng;
    public final String stateAnsi;
    public final String iso2;
    public final String iso3;

    public TimezoneInfo2(double id, String timezoneName, String city, String country, String province, String offsetName, int timeDiff, double lat, double lng, String stateAnsi, String iso2, String iso3) {
        super();
        this.entityId = id;
        this.timezone = timezoneName;
        this.city = city;
        this.country = country;
        this.province = province;
        this.offsetName = offsetName;
        this.timeDiff = timeDiff;
        this.lat = lat;
        this.lng = lng;
        this.stateAnsi = stateAnsi;
        this.iso2 = iso2;
        this.iso3 = iso3;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final double getEntityId() {
        return this.entityId;
    }

    public final String getIso2() {
        return this.iso2;
    }

    public final String getIso3() {
        return this.iso3;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final String getOffsetName() {
        return this.offsetName;
    }

    public final String getProvince() {
        return this.province;
    }

    public final String getStateAnsi() {
        return this.stateAnsi;
    }

    public final int getTimeDiff() {
        return this.timeDiff;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once, and any non-TimezoneInfo2 argument, null included,
        // is unequal.
        if(this == other) {
            return true;
        } else if(!(other instanceof TimezoneInfo2)) {
            return false;
        } else {
            TimezoneInfo2 that = (TimezoneInfo2) other;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            // lat and lng below follow the same rule, which matches Double.hashCode in hashCode.
            if(Double.compare(this.entityId, that.entityId) != 0) {
                return false;
            }
            if(!Intrinsics.areEqual(this.timezone, that.timezone)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.city, that.city)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.country, that.country)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.province, that.province)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.offsetName, that.offsetName)) {
                return false;
            }
            // timeDiff is an int, so plain inequality suffices here.
            if(this.timeDiff != that.timeDiff) {
                return false;
            }
            if(Double.compare(this.lat, that.lat) != 0) {
                return false;
            }
            if(Double.compare(this.lng, that.lng) != 0) {
                return false;
            }
            if(!Intrinsics.areEqual(this.stateAnsi, that.stateAnsi)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.iso2, that.iso2)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.iso3, that.iso3)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in by multiplying the running value by 31 and adding the
        // hash, in the same field order that equals checks.
        int var1 = Double.hashCode(this.entityId);
        int var2 = this.timezone.hashCode();
        int var3 = this.city.hashCode();
        int var4 = this.country.hashCode();
        int var5 = this.province.hashCode();
        int var6 = this.offsetName.hashCode();
        int var8 = Integer.hashCode(this.timeDiff);
        int var9 = Double.hashCode(this.lat);
        // var1 now holds the running hash through offsetName. A null timezone, city, country,
        // province or offsetName throws above, before this point.
        var1 = ((((var1 * 31 + var2) * 31 + var3) * 31 + var4) * 31 + var5) * 31 + var6;
        // var9 is reused to carry the running hash through lng. From here var1 and var8 are reused
        // for the nullable fields' hashes.
        var9 = ((var1 * 31 + var8) * 31 + var9) * 31 + Double.hashCode(this.lng);
        String var7 = this.stateAnsi;
        // A null optional field contributes 0. If stateAnsi, iso2 and iso3 are all null, the
        // result is var9 * 29791, which is 31 cubed.
        if(var7 == null) {
            var1 = 0;
        } else {
            var1 = var7.hashCode();
        }

        var7 = this.iso2;
        int var10;
        if(var7 == null) {
            var10 = 0;
        } else {
            var10 = var7.hashCode();
        }

        var7 = this.iso3;
        if(var7 == null) {
            var8 = 0;
        } else {
            var8 = var7.hashCode();
        }

        // Int multiplication wraps on overflow, so large or negative results are expected and
        // valid hash values.
        return ((var9 * 31 + var1) * 31 + var10) * 31 + var8;
    }

    @Override
    public final String toString() {
        // The printed label is TimezoneEntity and entityId appears as id=, so anything that
        // searches these strings must use those names.
        StringBuilder sb = new StringBuilder("TimezoneEntity(id=");
        sb.append(String.valueOf(this.entityId));
        sb.append(", timezone=");
        sb.append(this.timezone);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", province=");
        sb.append(this.province);
        sb.append(", offsetName=");
        sb.append(this.offsetName);
        sb.append(", timeDiff=");
        sb.append(this.timeDiff);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(", stateAnsi=");
        sb.append(this.stateAnsi);
        sb.append(", iso2=");
        sb.append(this.iso2);
        sb.append(", iso3=");
        sb.append(this.iso3);
        sb.append(")");
        return sb.toString();
    }
}
