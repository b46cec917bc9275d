package androidx.datastore.preferences.protobuf;

import casts.Casts;

import java.util.HashMap;

/**
 * Shared static helpers the app's code calls under this name (only the members its files call):
 * the steps of a data class's hashCode (add a field's hash to the running result, then multiply),
 * toString's StringBuilder appends, a two-entry map put, and a cast to a class the app no longer contains.
 */
public final class a_2 {
    private a_2() {
    }

    /** A cast to a class the app no longer contains (see {@link Casts#checkCast}). */
    public static void t(Object value) {
        Casts.checkCast(value);
    }

    /** (hash of the int + result) * multiplier. */
    public static int a(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    /** (hash of the long + result) * multiplier. */
    public static int c(long value, int result, int multiplier) {
        return (Long.hashCode(value) + result) * multiplier;
    }

    /** (hash of the string + result) * multiplier. */
    public static int d(String value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }

    /** Appends the four strings and returns the builder's text. */
    public static String n(StringBuilder builder, String s1, String s2, String s3, String s4) {
        w(builder, s1, s2, s3, s4);
        return builder.toString();
    }

    /** Puts key1 → value1 and key2 → value2. */
    @SuppressWarnings("unchecked")
    public static void p(int value1, HashMap map, String key1, int value2, String key2) {
        map.put(key1, Integer.valueOf(value1));
        map.put(key2, Integer.valueOf(value2));
    }

    /** Appends the four strings in order. */
    public static void w(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }
}
