package app.util;

/**
 * A pair of values read as fields (first, second), as the callers read them; for example a
 * latitude / longitude pair handed to the weather-by-location use case.
 */
public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
