/*
 * Pairs a storage holder with LRU parameters and defines two fixed time spans. ONE_MINUTE_MILLIS
 * is 60,000 and FIVE_MINUTES_MILLIS is 300,000.
 */
package app.sync.watch;

import java.util.concurrent.TimeUnit;

public final class TimeoutSettings {
    public static final long FIVE_MINUTES_MILLIS;
    public static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public final cache.LruParams clock;
    public final HeaderClickHandler source;

    static {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        FIVE_MINUTES_MILLIS = timeUnit.toMillis(5L);
    }

    public TimeoutSettings(storage.StorageHolder storageHolder, cache.LruParams lruParams) {
        this.source = storageHolder;
        this.clock = lruParams;
    }
}
