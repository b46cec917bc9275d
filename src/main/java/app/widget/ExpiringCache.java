/*
 * Thread-safe map from string keys to CacheEntry objects, with every access made under one shared
 * lock. Subclasses set the TTL that put gives to new entries.
 */
package app.widget;

import java.util.Date;
import java.util.LinkedHashMap;

import di.module.Intrinsics;

/**
 * Keyed cache whose entries can expire after a time-to-live; a TTL of -1 never expires.
 */
public abstract class ExpiringCache {
    public final LinkedHashMap entries = new LinkedHashMap();
    public final Object lock = new Object();

    public final void put(Object value, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        synchronized (this.lock) {
            // Null values and empty keys are ignored without error, so put never stores them.
            if (value != null && key.length() > 0) {
                LinkedHashMap map = this.entries;
                // The TTL is read at insert time, so a later change only affects entries added
                // after it.
                int defaultTtl = getDefaultTtl();
                map.put(key, new CacheEntry(value, defaultTtl));
            }
        }
    }

    public final void remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        synchronized (this.lock) {
            this.entries.remove(key);
        }
    }

    public abstract int getDefaultTtl();

    public final Object get(String key, boolean verbose) {
        Intrinsics.checkNotNullParameter(key, "key");
        synchronized (this.lock) {
            if (key.length() <= 0) {
                return null;
            }
            CacheEntry entry = (CacheEntry) this.entries.get(key);
            if (entry != null) {
                int ttl = entry.ttlMillis;
                if (ttl != -1) {
                    long elapsed = new Date().getTime() - entry.createdAt.getTime();
                    // expired entries are only dropped when the flag is set
                    if (elapsed > ttl && verbose) {
                        // This is reached for an entry with TTL 1000 created 1500 ms ago when
                        // verbose is true; it is removed and null is returned.
                        remove(key);
                        return null;
                    }
                }
                // Live entries, entries with TTL -1, and expired entries read with verbose false
                // all return their value here.
                return entry.value;
            }
            return null;
        }
    }
}
