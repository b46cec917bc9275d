package text;

/** Renamed Kotlin StringsKt (kotlin.text): the members its callers use under their short names. */
public final class m_2 {
    private m_2() {
    }

    /** StringsKt.equals: the two strings are equal, ignoring case when ignoreCase. */
    public static boolean f0(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
