/*
 * Two stroke alignments, outer and inner, with their entries cached once as a Kotlin EnumEntries
 * list.
 */
package app.drawing;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum StrokeAlignment {
    Outer,
    Inner;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
