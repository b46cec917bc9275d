package app.drawing;

import kotlin.enums.EnumEntries;

import app.alarm.ui.ExceptionUtils;

/**
 * Ordinals follow declaration order. EnumSwitchMaps indexes its GradientType map by ordinal.
 */
public enum GradientType {
    Solid,
    GradientLinear,
    GradientRadial,
    GradientSweep;

    private static final EnumEntries entries = ExceptionUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
