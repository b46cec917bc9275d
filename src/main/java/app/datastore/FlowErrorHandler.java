package app.datastore;

/**
 * The error handler of a preferences flow (kind 3: the read of one key). PreferencesAccess creates it and, like
 * a catch block that rethrows, hands nothing to it.
 */
public final class FlowErrorHandler {
    public final int kind;
    public final Object continuation;

    public FlowErrorHandler(int kind, Object continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }
}
