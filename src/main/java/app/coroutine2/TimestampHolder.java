/*
 * Immutable wrapper for a single long, used as the kind-0 argument of TaskRunnable.
 */
package app.coroutine2;

public final class TimestampHolder {
    public final long value;

    public TimestampHolder(long value) {
        this.value = value;
    }
}
