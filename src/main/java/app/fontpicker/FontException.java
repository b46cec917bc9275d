/*
 * Unchecked exception that carries only a message and no cause.
 */
package app.fontpicker;

public final class FontException extends RuntimeException {
    public FontException(String text) {
        super(text);
    }
}
