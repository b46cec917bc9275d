package androidx.datastore.preferences.protobuf;

import casts.Casts;

/** Shared static helpers the app's code calls under this name (only the members its files call). */
public final class a_2 {
    private a_2() {
    }

    /** A cast to a class the app no longer contains (see {@link Casts#checkCast}). */
    public static void t(Object value) {
        Casts.checkCast(value);
    }
}
