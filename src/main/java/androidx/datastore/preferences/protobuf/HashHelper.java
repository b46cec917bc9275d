package androidx.datastore.preferences.protobuf;

/**
 * The steps of a data class's hashCode under the names WeatherInfo and ProviderInfo call: add a field's
 * hash to the running result, then multiply (the same steps as {@link a_2}).
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** (hash of the int + result) * multiplier. */
    public static int hashInt(int value, int result, int multiplier) {
        return a_2.a(value, result, multiplier);
    }

    /** (hash of the string + result) * multiplier. */
    public static int hashString(String value, int result, int multiplier) {
        return a_2.d(value, result, multiplier);
    }
}
