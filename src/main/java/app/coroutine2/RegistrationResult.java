/*
 * Four possible outcomes of registering a clause, with the constants also cached once as Kotlin
 * EnumEntries in declaration order.
 */
package app.coroutine2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RegistrationResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED,
    ;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
