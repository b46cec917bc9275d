/*
 * Describes one list row: a view type plus values keyed by binding variable id, kept in insertion
 * order. putValue rejects null data.
 */
package app.recycler;

import java.util.LinkedHashMap;

public final class ItemModel {
    public final int viewType;
    public final LinkedHashMap values;

    public ItemModel(int viewType) {
        this.viewType = viewType;
        this.values = new LinkedHashMap();
    }

    public final void putValue(int key, Object data) {
        di.module.Intrinsics.checkNotNullParameter(data, "data");
        this.values.put(Integer.valueOf(key), data);
    }

    public final Object getValue(int key) {
        return this.values.get(Integer.valueOf(key));
    }
}
