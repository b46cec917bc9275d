/*
 * Lists the five guide shapes and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package app.drawing;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum GuideType {
    Custom,
    Rectangular,
    Circular,
    Third,
    Quarter;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
