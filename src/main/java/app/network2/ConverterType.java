/*
 * The two converter choices ApiClient accepts, with GSON forced by flags bit 16; entries exposes
 * them as a Kotlin EnumEntries list.
 */
package app.network2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConverterType {
    MOSHI,
    GSON;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
