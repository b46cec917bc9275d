package app.ads;

import app.widget.CacheEntry;
import app.widget.ExpiringCache;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class AdCache extends ExpiringCache {

    /**
     * Default lifetime of 3,000,000 ms.
     */
    public static final int EXPIRY_MILLIS = 50 * 60 * 1000;// 50 minutes

    public static final AdCache INSTANCE = new AdCache();

    @Override
    public final int getDefaultTtl() {
        return EXPIRY_MILLIS;
    }

    /**
     * When not forced, a non-empty id whose entry is live is kept and false is returned. An entry
     * is live when its ttl is -1 or its age is at most its ttl. With the default ttl, an entry
     * aged 3,000,000 ms stays and one aged 3,000,001 ms is destroyed. Destroy errors are swallowed
     * and the key is still added to expiredKeys.
     */
    public final boolean destroyAd(String adUnitId, boolean force, List expiredKeys) {
        di.module.Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        if (!force) {
            AdCache adCache = AdCache.INSTANCE;
            adCache.getClass();
            if (adUnitId.length() > 0) {
                CacheEntry entry = (CacheEntry) adCache.entries.get(adUnitId);
                // A ttl of -1 never expires
                if (entry != null && (entry.ttlMillis == -1 || new Date().getTime() - entry.createdAt.getTime() <= entry.ttlMillis)) {
                    return false;
                }
            }
        }
        try {
            BaseAdView adView = (AdManagerAdView) get(adUnitId, false);
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception unused) {
        }
        if (expiredKeys != null) {
            expiredKeys.add(adUnitId);
        }
        return true;
    }

    /**
     * Bit 1 replaces skipAdUnitIds with J7.w_2.a, and bit 2 forces destruction of live ads too.
     */
    public static void clearAds(AdCache adCache, ArrayList skipAdUnitIds, int defaultsMask) {
        List skipIds = skipAdUnitIds;
        if ((defaultsMask & 1) != 0) {
            skipIds = kotlin.collections.EmptyList.INSTANCE;
        }
        boolean force = (defaultsMask & 2) != 0;

        adCache.getClass();
        di.module.Intrinsics.checkNotNullParameter(skipIds, "skipAdUnitIds");
        Set set = adCache.entries.keySet();
        ArrayList expiredKeys = new ArrayList();

        for (String key : (Iterable<String>) set) {
            if (key != null && key.length() != 0 && !skipIds.contains(key)) {
                AdCache.INSTANCE.destroyAd(key, force, expiredKeys);
            }
        }
        // Keys are removed only after the loop, so the key set is not changed while it is being
        // iterated.
        for (String key : (ArrayList<String>) expiredKeys) {
            AdCache.INSTANCE.remove(key);
        }
    }

    /**
     * Destroys every cached ad, live or expired, and empties the cache.
     */
    public static void clearCache() {
        clearAds(INSTANCE, null, 3);
    }

    /**
     * Destroys every cached ad, live or expired, except those of skipAdUnitIds, which stay cached.
     */
    public static void clearCache(List skipAdUnitIds) {
        di.module.Intrinsics.checkNotNullParameter(skipAdUnitIds, "skipAdUnitIds");
        clearAds(INSTANCE, new ArrayList(skipAdUnitIds), 2);
    }

    /**
     * Destroys the cached ads of the given ad units, which may no longer be shown, live or not, and
     * drops them from the cache. Other units' ads stay.
     */
    public static void clearInvalidAdUnitCaches(List adUnitIds) {
        di.module.Intrinsics.checkNotNullParameter(adUnitIds, "adUnitIds");
        ArrayList expiredKeys = new ArrayList();
        for (String key : (Iterable<String>) adUnitIds) {
            if (key != null && key.length() != 0 && INSTANCE.entries.containsKey(key)) {
                INSTANCE.destroyAd(key, true, expiredKeys);
            }
        }
        for (String key : (ArrayList<String>) expiredKeys) {
            INSTANCE.remove(key);
        }
    }

    /**
     * Destroys the unit's cached ad unless it is live (see destroyAd) and tells whether the unit
     * needs a new one: false while a live ad is cached. The destroyed entry stays until lookup
     * with removeExpired or a new put replaces it.
     */
    public static boolean fetch(String adUnitId, boolean force, List expiredKeys) {
        return INSTANCE.destroyAd(adUnitId, force, expiredKeys);
    }

    /**
     * The unit's cached ad view, or null; with removeExpired an expired entry is dropped and null
     * returned.
     */
    public static Object lookup(String adUnitId, boolean removeExpired) {
        return INSTANCE.get(adUnitId, removeExpired);
    }
}
