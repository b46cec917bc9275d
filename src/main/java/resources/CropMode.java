/*
 * Five crop shapes, with their Kotlin EnumEntries list built once from values() and returned by
 * getEntries.
 */
package resources;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CropMode {
    Custom,
    Rectangular,
    Circular,
    Third,
    Quarter;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CropMode> getEntries() {
        return entries;
    }
}
