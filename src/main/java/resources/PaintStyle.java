/*
 * Three paint styles: fill, stroke, and both together, with an EnumEntries list built once for
 * getEntries.
 */
package resources;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PaintStyle {
    Fill,
    Stroke,
    FillStroke;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaintStyle> getEntries() {
        return entries;
    }
}
