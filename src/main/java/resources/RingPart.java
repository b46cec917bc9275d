/*
 * Two ring parts, outer and inner, with their EnumEntries list built once and returned by
 * getEntries.
 */
package resources;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RingPart {
    Outer,
    Inner;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RingPart> getEntries() {
        return entries;
    }
}
