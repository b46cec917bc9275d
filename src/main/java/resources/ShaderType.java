/*
 * A solid shader and three gradient shader kinds, with their EnumEntries list built once from
 * values() for getEntries.
 */
package resources;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ShaderType {
    Solid,
    GradientLinear,
    GradientRadial,
    GradientSweep;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ShaderType> getEntries() {
        return entries;
    }
}
