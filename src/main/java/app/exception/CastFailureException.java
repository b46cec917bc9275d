/*
 * Unchecked exception for a failed cast, optionally keeping the original ClassCastException as
 * cause.
 */
package app.exception;

public final class CastFailureException extends RuntimeException {

    public CastFailureException(String message, ClassCastException classCastException) {
        super(message, classCastException);
    }

    public CastFailureException(String message) {
        super(message);
    }

}
