/*
 * Function values for turning "key=value" lines into pairs. TO_PAIR keeps only the first two split
 * parts, so "a=b=c" gives (a, b), and a line with no '=' throws IndexOutOfBoundsException.
 */
package app.compat

object KeyValueParser {
    val SPLIT_ON_EQUALS: (String) -> List<String> =
        { line -> line.split("=") }

    val TO_PAIR: (List<String>) -> Pair<Any?, Any?> =
        { parts -> Pair(parts[0], parts[1]) }

    // True for null or an empty string
    val IS_EMPTY: (Any?) -> Boolean =
        { value -> if (value is String) value.isEmpty() else value == null }
}
