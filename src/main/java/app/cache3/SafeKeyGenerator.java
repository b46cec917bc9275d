/*
 * Turns a CacheKey into a hex string of its digest and keeps up to 1000 results in an LRU cache.
 * On a miss it borrows a DigestHasher from a synchronized pool of ten, feeds the key into it,
 * hex-encodes the digest in a shared buffer and then gives the hasher back.
 */
package app.cache3;

import android.support.v4.media.session.CompositeHandler;

import keys.CacheKey;

import pool.ObjectPool;
import pool.PoolFactory;

import util.BoundedLruCache;
import util.HexChars;

public final class SafeKeyGenerator {
    public final BoundedLruCache memoryCache = new BoundedLruCache(1000L);
    public final ObjectPool digesterPool = PoolFactory.synchronizedPool(10, new CompositeHandler(this, 11));

    public final String computeKey(CacheKey key) {
        String result;
        synchronized (this.memoryCache) {
            result = (String) this.memoryCache.get(key);
        }
        if (result == null) {
            DigestHasher digester = (DigestHasher) this.digesterPool.acquire();
            try {
                key.updateDigest(digester.digest);
                byte[] digest = digester.digest.digest();
                char[] buffer = HexChars.buffer;
                // The static buffer is shared, so it stays locked while it is filled and copied.
                // Each byte gives two characters: 0xA7 gives high 10 and low 7, so digits[10] is
                // written and then digits[7].
                synchronized (buffer) {
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        int high = (b & 0xFF) >>> 4;
                        int low = b & 0x0F;
                        buffer[i * 2] = HexChars.digits[high];
                        buffer[(i * 2) + 1] = HexChars.digits[low];
                    }
                    result = new String(buffer);
                }
            } finally {
                // The hasher returns to the pool even if hashing throws.
                this.digesterPool.release(digester);
            }
        }
        // The result is put back even on a hit, which refreshes its place in the LRU order.
        synchronized (this.memoryCache) {
            this.memoryCache.put(key, result);
            return result;
        }
    }

}
