/*
 * An LRU cache whose behavior is set by which constructor ran. Kind 0 takes a caller-given size
 * limit, weighs FontResource values by their own size, and hands evicted fonts to the recycler of
 * the ResourceEngine held in source. Kind 1 has a limit of 500, counts every entry as one, and
 * returns evicted keys to the shared RecyclableEntry pool.
 */
package app.cache3;

import android.support.v4.media.session.CompositeHandler;

import buffers.RecyclableEntry;

import keys.CacheKey;

import app.resource.FontResource;
import resources.ResourceEngine;

import util.BoundedLruCache;

public final class ResourceLruCache extends BoundedLruCache implements GestureHandler {
    /**
     * Either 0 or 1, fixed by the constructor; getSize and onItemEvicted both switch on it.
     */
    public final int kind;
    public Object source;

    public ResourceLruCache(long maxSize) {
        super(maxSize);
        this.kind = 0;
    }

    public ResourceLruCache(CompositeHandler session) {
        super(500L);
        this.kind = 1;
        this.source = session;
    }

    @Override
    public final int getSize(Object value) {
        switch (this.kind) {
            case 0:
                FontResource resource = (FontResource) value;
                if (resource != null) {
                    return resource.getSize();
                }
                // A null font still weighs one unit, so it still counts toward the limit.
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        switch (this.kind) {
            case 0:
                CacheKey cacheKey = (CacheKey) key;
                FontResource resource = (FontResource) value;
                GestureHandlerFactory factory = (GestureHandlerFactory) this.source;
                // Recycling is skipped when either source or the evicted value is null.
                if (factory != null && resource != null) {
                    ((ResourceEngine) factory).recycler.recycle(resource, true);
                }
                break;
            default:
                RecyclableEntry bitmap = (RecyclableEntry) key;
                bitmap.getClass();
                // The pool is static and shared, so offers are made under its lock.
                synchronized (RecyclableEntry.pool) {
                    RecyclableEntry.pool.offer(bitmap);
                    return;
                }
        }
    }

}
