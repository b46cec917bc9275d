/*
 * Immutable pair of query flags whose equality and hash cover both fields, so two instances with
 * the same flags are interchangeable as keys.
 */
package app.weather.model;

public final class QueryParam {
    public final boolean fromWeatherScreen;
    public final boolean refresh;

    public QueryParam(boolean refresh, int defaultsMask) {
        // Bit 2 of the mask makes refresh fall back to false; fromWeatherScreen is always false
        boolean refreshValue = (defaultsMask & 2) != 0 ? false : refresh;
        this.fromWeatherScreen = false;
        this.refresh = refreshValue;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueryParam)) {
            return false;
        }
        boolean z = this.fromWeatherScreen;
        QueryParam queryParam = (QueryParam) other;
        boolean z2 = queryParam.fromWeatherScreen;
        if (z != z2) {
            return false;
        }
        return this.refresh == queryParam.refresh;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. So fromWeatherScreen false and
        // refresh true hash to 1237 * 31 + 1231 = 39578.
        boolean z = this.fromWeatherScreen;

        int i = Boolean.hashCode(z);
        boolean z2 = this.refresh;
        int i2 = Boolean.hashCode(z2) + i * 31;
        return i2;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "QueryParam(fromWeatherScreen=" + this.fromWeatherScreen + ", refresh=" + this.refresh + ")";
    }
}
