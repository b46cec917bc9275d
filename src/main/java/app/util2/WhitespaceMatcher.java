/*
 * NamedValue subclass with one shared WHITESPACE instance, whose toString returns its fixed label
 * text.
 */
package app.util2;

public final class WhitespaceMatcher extends NamedValue {

    public static final WhitespaceMatcher WHITESPACE;

    static {
        Integer.numberOfLeadingZeros(31);
        WHITESPACE = new WhitespaceMatcher("CharMatcher.whitespace()");
    }

    public WhitespaceMatcher(String text) {
        super(text);
    }
}
