/*
 * Cache entry wrapping a list of daily items. It equals another DailyCacheItem when the two lists
 * are equal element by element, and its hash is the list's hash.
 */
package app.weather.model;

import java.util.List;

import di.module.Intrinsics;

public final class DailyCacheItem implements CacheItem {
    public final List list;

    /**
     * The list is stored as given, not copied, so later changes by the caller change this item's
     * equality and hash.
     */
    public DailyCacheItem(List list) {
        this.list = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyCacheItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.list, ((DailyCacheItem) other).list)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DailyCacheItem(list=" + this.list + ")";
    }
}
