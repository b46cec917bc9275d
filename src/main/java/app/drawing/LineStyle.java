package app.drawing;

import kotlin.enums.EnumEntries;

import app.alarm.ui.ExceptionUtils;

/**
 * Ordinals follow declaration order. entries is built once from values().
 */
public enum LineStyle {
    Solid,
    Dash;

    private static final EnumEntries entries = ExceptionUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
