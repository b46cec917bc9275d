/*
 * Three stroke cap shapes, with Square first, and their entries cached once as a Kotlin
 * EnumEntries list.
 */
package app.drawing;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum StrokeCap {
    Square,
    Butt,
    Round;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
