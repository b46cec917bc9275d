package app.drawing;

import kotlin.enums.EnumEntries;

import app.alarm.ui.ExceptionUtils;

/**
 * Ordinals follow declaration order. EnumSwitchMaps indexes an alignment map by ordinal.
 */
public enum StrokeAlignment {
    Outer,
    Inner;

    private static final EnumEntries entries = ExceptionUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
