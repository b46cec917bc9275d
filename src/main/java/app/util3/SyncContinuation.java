package app.util3;

/**
 * The interface of app.util3.EmptyCallback's shared instance; the first commit names it but not its
 * members, and nothing calls any.
 */
public interface SyncContinuation {
}
