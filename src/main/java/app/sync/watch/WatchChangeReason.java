/*
 * Fixed set of three reasons for a watch change.
 */
package app.sync.watch;

public enum WatchChangeReason {
    LISTEN,
    EXISTENCE_FILTER_MISMATCH,
    LIMBO_RESOLUTION
}
