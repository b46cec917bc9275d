/*
 * Names three ways a lookup can treat the cache.
 */
package app.cache;

public enum CacheMode {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
