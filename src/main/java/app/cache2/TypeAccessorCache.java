package app.cache2;

import app.exception.ErrorResult;

/**
 * Builds an ErrorResult: setValue stores the value that build() then puts in the result.
 */
public final class TypeAccessorCache {
    private Object value;

    public void setValue(Object value) {
        this.value = value;
    }

    public ErrorResult build() {
        return new ErrorResult(value);
    }
}
