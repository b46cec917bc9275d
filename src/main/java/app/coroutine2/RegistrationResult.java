package app.coroutine2;

import app.alarm.ui.ExceptionUtils;

import enums.EnumEntryList;

public enum RegistrationResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED,
    ;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntryList ENTRIES = ExceptionUtils.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
