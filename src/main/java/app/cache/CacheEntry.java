/*
 * Immutable record of one cached item. It holds an IdGenerator payload, the CacheFlags that say
 * where the item may be kept, a long timestamp, two double age limits and a hit count, all set
 * once by the constructor.
 */
package app.cache;

import app.widget.IdGenerator;

public final class CacheEntry {
    public final IdGenerator data;
    public final CacheFlags flags;
    public final int hitCount;
    public final double staleWindow;
    public final long timestamp;
    public final double maxAge;

    public CacheEntry(long timestamp, IdGenerator data, CacheFlags flags, double maxAge, double staleWindow, int hitCount) {
        this.timestamp = timestamp;
        this.data = data;
        this.flags = flags;
        this.maxAge = maxAge;
        this.staleWindow = staleWindow;
        this.hitCount = hitCount;
    }

}
