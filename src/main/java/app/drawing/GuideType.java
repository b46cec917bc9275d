package app.drawing;

import kotlin.enums.EnumEntries;

import app.alarm.ui.ExceptionUtils;

/**
 * Ordinals follow declaration order. EnumSwitchMaps indexes its GuideType map by ordinal.
 */
public enum GuideType {
    Custom,
    Rectangular,
    Circular,
    Third,
    Quarter;

    private static final EnumEntries entries = ExceptionUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
