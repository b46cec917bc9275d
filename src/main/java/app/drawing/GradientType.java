/*
 * Lists the four gradient kinds, with Solid first, and exposes them as a Kotlin EnumEntries list
 * built once from values().
 */
package app.drawing;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum GradientType {
    Solid,
    GradientLinear,
    GradientRadial,
    GradientSweep;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
