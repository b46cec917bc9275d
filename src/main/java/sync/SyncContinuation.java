package sync;

/**
 * Dagger module that provides the Gson instance (MiscProvider kind 8); it holds no state.
 */
public final class SyncContinuation {
}
