/*
 * Contract for a disk cache keyed by CacheKey: find an entry's file, or write one through a
 * writer.
 */
package app.cache3;

import app.core.ChoiceListBuilder;

import keys.CacheKey;

import java.io.File;

public interface DiskCacheStore {
    File getCacheFile(CacheKey key);

    void writeEntry(CacheKey key, ChoiceListBuilder writer);
}
