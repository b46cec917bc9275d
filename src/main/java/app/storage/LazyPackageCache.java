/*
 * Builds a StorageCache over the given storage manager and a small concurrent map, and exposes it
 * as the iterable entries.
 */
package app.storage;

import di.module.Intrinsics;
import store.StorageCache;
import store.StorageImpl;
import store.StorageManager;

import java.util.concurrent.ConcurrentHashMap;

public final class LazyPackageCache implements PackageCache {
    public Iterable entries;

    public LazyPackageCache(StorageManager storageManager) {
        // A manager that is not a StorageImpl fails the cast below with ClassCastException.
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        // The cache is built here and kept as entries.
        entries = new StorageCache((StorageImpl) storageManager, new ConcurrentHashMap(3, 1.0f, 2));
    }
}
