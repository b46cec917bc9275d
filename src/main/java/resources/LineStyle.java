package resources;

import app.alarm.ui.ExceptionUtils;

import kotlin.enums.EnumEntries;

public enum LineStyle {
    Solid,
    Dash;

    /**
     * Built once when the class loads; getEntries returns this same instance on every call.
     */
    private static final EnumEntries entries = ExceptionUtils.enumEntries(values());

    public static EnumEntries<LineStyle> getEntries() {
        return entries;
    }
}
