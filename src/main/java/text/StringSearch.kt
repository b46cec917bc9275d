/*
 * Every method passes its arguments straight to the Kotlin standard-library function of the same
 * meaning and holds no state. Only the parameter order differs.
 */
package text

/**
 * The string tests and splits that the app's files call as `text.StringSearch` (Kotlin's own string functions, under
 * the argument order the callers use).
 */
object StringSearch {
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /**
     * Also true for null, and for text made only of whitespace.
     */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun replace(ignoreCase: Boolean, text: String, oldValue: String, newValue: String): String =
        text.replace(oldValue, newValue, ignoreCase)

    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<out String>): List<String> = text.split(*delimiters)

    /**
     * Two nulls count as equal; one null and one string do not.
     */
    @JvmStatic
    fun areEqual(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)

    @JvmStatic
    fun endsWith(text: String, suffix: String): Boolean = text.endsWith(suffix)

    @JvmStatic
    fun substringAfterLast(delimiter: Char, text: String, missingDelimiterValue: String): String =
        text.substringAfterLast(delimiter, missingDelimiterValue)

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
