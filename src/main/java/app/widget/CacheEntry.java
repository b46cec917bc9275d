/*
 * Stores a cached value with its time-to-live in milliseconds and the time the entry was created.
 */
package app.widget;

import java.util.Date;

public final class CacheEntry {
    public final Object value;
    public final int ttlMillis;
    public final Date createdAt;

    public CacheEntry(Object value, int ttlMillis) {
        this.value = value;
        this.ttlMillis = ttlMillis;
        this.createdAt = new Date();
    }
}
