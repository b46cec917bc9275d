package resources;

import app.alarm.ui.ExceptionUtils;

import kotlin.enums.EnumEntries;

/**
 * ArcRenderState picks a part by indexing values(), so reordering changes which part it gets.
 */
public enum RingPart {
    Outer,
    Inner;

    private static final EnumEntries entries = ExceptionUtils.enumEntries(values());

    public static EnumEntries<RingPart> getEntries() {
        return entries;
    }
}
