/*
 * Lists the onboarding steps, in declaration order, from INTRO to END.
 */
package app.onboarding;

public enum OnboardingState {
    INTRO(1),
    SET_DEFAULT(2),
    CHOOSER_FIRST_TIME(3),
    FALLBACK(4),
    CHOOSER_SECOND_TIME(5),
    END(6);

    /**
     * values() is wrapped once as Kotlin EnumEntries and returned by getEntries.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    // the number is accepted but not kept
    OnboardingState(int order) {}

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

}
