/*
 * Three stroke-cap shapes, with their EnumEntries list built once from values() and returned by
 * getEntries.
 */
package resources;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum StrokeCap {
    Square,
    Butt,
    Round;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StrokeCap> getEntries() {
        return entries;
    }
}
