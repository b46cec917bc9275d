/*
 * Callback that implements SyncContinuation without adding any members, shared as INSTANCE.
 */
package app.util3;

public final class EmptyCallback implements SyncContinuation {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
