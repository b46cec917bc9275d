/*
 * LRU cache of at most 20 string-keyed entries that fills a miss from a ConfigStore. When the
 * store holds a config for the key whose n() is nonzero, create has the store apply it and returns
 * what the store's own cache then holds for that key.
 */
package app.alarms.tasks;

import android.text.TextUtils;

import androidx.collection.LruCache;

import java.util.Map;

public final class ConfigCache extends LruCache {

    public final ConfigStore store;

    public ConfigCache(ConfigStore store) {
        super(20);
        this.store = store;
    }

    @Override // androidx.collection.LruCache
    public final Object create(Object obj) {

        a8.J_2.v((String) obj);
        ConfigStore store = this.store;
        store.verifyState();
        String str = (String) obj;
        a8.J_2.v(str);
        // An empty key yields null, and LruCache stores nothing for a null result, so a later get
        // for the key calls create again.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Map map = store.configs;
        com.google.android.gms.internal.measurement.C0_2 config = (com.google.android.gms.internal.measurement.C0_2) map.get(str);
        if (config != null && config.n() != 0) {
            if (map.containsKey(str) && map.get(str) != null) {
                store.applyConfig(str, (com.google.android.gms.internal.measurement.C0_2) map.get(str));
            } else {
                store.loadConfig(str);
            }
            // Null if the store's cache has no entry for the key after the config was applied.
            return (com.google.android.gms.internal.measurement.G_2) store.cache.snapshot().get(str);
        }
        return null;
    }
}
