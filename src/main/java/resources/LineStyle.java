/*
 * Two line styles, solid and dashed, with their EnumEntries list built once and returned by
 * getEntries.
 */
package resources;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LineStyle {
    Solid,
    Dash;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LineStyle> getEntries() {
        return entries;
    }
}
