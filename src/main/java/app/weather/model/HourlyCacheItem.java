/*
 * Cache entry wrapping a non-null list of hourly items, compared and hashed by the list's
 * contents.
 */
package app.weather.model;

import java.util.List;

import di.module.Intrinsics;

public final class HourlyCacheItem implements CacheItem {
    public final List list;

    public HourlyCacheItem(List list) {
        // A null list is rejected at construction, so equals and hashCode can always read the
        // list.
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HourlyCacheItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.list, ((HourlyCacheItem) other).list)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equal lists give equal hashes, which keeps hashCode consistent with equals.
        return this.list.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HourlyCacheItem(list=" + this.list + ")";
    }
}
