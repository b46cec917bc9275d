package app.exception;

/**
 * The result a TypeAccessorCache builds: the value it was given.
 */
public final class ErrorResult {
    public final Object value;

    public ErrorResult(Object value) {
        this.value = value;
    }
}
