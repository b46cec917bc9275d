/*
 * Empty abstract base declaring WatchStream but implementing none of its methods.
 */
package app.sync.watch;

public abstract class BaseWatchStream implements WatchStream {
}
