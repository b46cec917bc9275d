/*
 * Immutable value holding a latitude and longitude pair plus a success flag, with equality and
 * hashing over all three fields.
 */
package geo;

public final class GeoResult {
    public final boolean success;
    public final double latitude;
    public final double longitude;

    public GeoResult(double lat, double lon, boolean success) {
        this.success = success;
        latitude = lat;
        longitude = lon;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GeoResult)) return false;
        GeoResult result = (GeoResult) obj;
        if (success != result.success) return false;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==,
        // which keeps equals consistent with Double.hashCode.
        if (Double.compare(latitude, result.latitude) != 0) return false;
        if (Double.compare(longitude, result.longitude) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Folds the fields with multiplier 31 in the same order equals compares them: success,
        // latitude, longitude.
        result = 31 * result + Boolean.hashCode(success);
        result = 31 * result + Double.hashCode(latitude);
        result = 31 * result + Double.hashCode(longitude);
        return result;
    }

    @Override
    public String toString() {
        return "Result(success=" + success + ", lat=" + latitude + ", lon=" + longitude + ")";
    }
}
