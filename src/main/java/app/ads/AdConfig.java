/*
 * Holds one banner slot's settings and load state, shared by the code that builds the ad,
 * BannerLayoutListener and the ad listeners. The constructor fixes sizes, unit, sources and flags,
 * while loaded, counterRetry, ready and failed change as the ad loads. isSameItem matches configs
 * by adUnitId alone, and isContentSame compares sizes, unit and readiness. equals and hashCode
 * cover the constructor's settings plus counterRetry.
 */
package app.ads;

import app.recycler.DiffItem;

import android.content.Context;

import app.googleads.GoogleAdsManager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.Arrays;

public final class AdConfig implements DiffItem {
    public final String adSource;
    public final AdSize[] adSizes;
    public final String adUnitId;
    public final boolean isAdaptiveAd;
    /**
     * False until the deferred first load is sent; BannerLayoutListener sets it just before
     * sending, so that load goes out once.
     */
    public boolean loaded;
    public AdManagerAdView adView;
    public final String eventSource;
    public int counterRetry;
    public final boolean isPreLoadingEnabled;
    /**
     * Starts true from the constructor; while the other config is still ready, isContentSame
     * reports a change.
     */
    public boolean ready;
    /**
     * Set by the ad listeners: true after a failed load (AdAnalyticsListener), false after a load.
     */
    public boolean failed;

    /**
     * defaultsMask picks arguments to replace with their defaults: bit 8 forces isAdaptiveAd
     * false, bit 16 sets eventSource to "MinusOne" and bit 64 forces isPreLoadingEnabled false.
     * For example, mask 24 gives a non-adaptive config from source MinusOne whatever was passed,
     * and mask 0 keeps every argument. eventSource is replaced before its null check, so with bit
     * 16 a null eventSource passes.
     */
    public AdConfig(String adSource, AdSize[] adSizes, String adUnitId, boolean isAdaptiveAd, String eventSource, boolean isPreLoadingEnabled, int defaultsMask) {
        if ((defaultsMask & 8) != 0) {
            isAdaptiveAd = false;
        }
        if ((defaultsMask & 16) != 0) {
            eventSource = "MinusOne";
        }
        di.module.Intrinsics.checkNotNullParameter(adSource, "adSource");
        di.module.Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        di.module.Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        boolean preLoading = (defaultsMask & 64) != 0 ? false : isPreLoadingEnabled;
        this.adSource = adSource;
        this.adSizes = adSizes;
        this.adUnitId = adUnitId;
        this.isAdaptiveAd = isAdaptiveAd;
        this.eventSource = eventSource;
        // A new config starts with no retries and ready true, with loaded and failed false by
        // field default, so a deferred ad still waits for layout.
        counterRetry = 0;
        this.isPreLoadingEnabled = preLoading;
        ready = true;
    }

    /**
     * The sizes the banner may take (adSizes).
     */
    public final AdSize[] getSizes() {
        return adSizes;
    }

    /**
     * An adaptive ad gets its size only after its container is laid out, so its first load is
     * deferred until then.
     */
    public final boolean getDeferred() {
        return isAdaptiveAd;
    }

    /**
     * Whether the deferred ad's adaptive size was set and its load sent (the loaded flag).
     */
    public final boolean getSizesApplied() {
        return loaded;
    }

    public final void setSizesApplied(boolean sizesApplied) {
        loaded = sizesApplied;
    }

    /**
     * Retries counted for this config (counterRetry); a successful load resets it to 0.
     */
    public final int getRetries() {
        return counterRetry;
    }

    public final void setRetries(int retries) {
        counterRetry = retries;
    }

    /**
     * Sends an ad request for view (DispatchRunnable kind 12, posted to the main looper).
     */
    public static void loadAd(Context context, AdManagerAdView view, AdManagerAdRequest request) {
        GoogleAdsManager.INSTANCE.load(context, view, request);
    }

    /**
     * Clearing ready on both configs is what lets isContentSame treat them as unchanged.
     */
    final public void setReady(boolean ready) {
        this.ready = ready;
    }

    // DiffItem
    @Override
    public final boolean isContentSame(DiffItem other) {
        // Any non-AdConfig, and any other config still ready, gives false. Otherwise content is
        // the same only when sizes match element by element, unit ids are equal and this config is
        // not ready either; for example, two configs with equal sizes and unit, both after
        // setReady(false), compare same.
        boolean isAdConfig = other instanceof AdConfig;
        boolean result = false;
        if (isAdConfig) {
            AdConfig config = (AdConfig) other;
            if (config.ready) {
                return false;
            }
            if (Arrays.equals(adSizes, config.adSizes)) {
                if (di.module.Intrinsics.areEqual(adUnitId, config.adUnitId)) {
                    result = ready == config.ready;
                }
            }
        }
        return result;
    }

    @Override
    public final boolean isSameItem(DiffItem other) {
        // Identity is the unit id only, so a config with new sizes for the same unit is the same
        // item with changed content.
        boolean isSame = other instanceof AdConfig;
        boolean result = false;
        if (isSame) {
            AdConfig config = (AdConfig) other;
            result = di.module.Intrinsics.areEqual(adUnitId, config.adUnitId);
        }
        return result;
    }

    /**
     * loaded, adView, ready and failed are left out, so a config stays equal to its copy while it
     * loads, but a counted retry makes the two unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdConfig)) {
            return false;
        }
        AdConfig r6 = (AdConfig) obj;
        if (!di.module.Intrinsics.areEqual(this.adSource, r6.adSource)) {
            return false;
        }
        if (!di.module.Intrinsics.areEqual(this.adSizes, r6.adSizes)) {
            return false;
        }
        if (!di.module.Intrinsics.areEqual(this.adUnitId, r6.adUnitId)) {
            return false;
        }
        if (this.isAdaptiveAd != r6.isAdaptiveAd) {
            return false;
        }
        if (!di.module.Intrinsics.areEqual(this.eventSource, r6.eventSource)) {
            return false;
        }
        if (this.counterRetry != r6.counterRetry) {
            return false;
        }
        return this.isPreLoadingEnabled == r6.isPreLoadingEnabled;
    }

    /**
     * Mixes the same seven fields equals compares, with adSizes hashed by content; loaded, adView,
     * ready and failed leave the result unchanged.
     */
    public final int hashCode() {
        int hashCode = this.adSource.hashCode() * 31;
        int hashCode2 = Arrays.hashCode(this.adSizes);
        return Boolean.hashCode(this.isPreLoadingEnabled) + androidx.datastore.preferences.protobuf.a_2.a(this.counterRetry, androidx.datastore.preferences.protobuf.a_2.d(this.eventSource, (Boolean.hashCode(this.isAdaptiveAd) + androidx.datastore.preferences.protobuf.a_2.d(this.adUnitId, (hashCode2 + hashCode) * 31, 31)) * 31, 31), 31);
    }

    /**
     * Prints the fields equals compares, with adSizes rendered by Arrays.toString.
     */
    public final String toString() {
        String arrays = Arrays.toString(this.adSizes);
        int i = this.counterRetry;
        StringBuilder builder = new StringBuilder("AdBaseDataModel(adSource=");
        androidx.datastore.preferences.protobuf.a_2.w(builder, this.adSource, ", adSize=", arrays, ", adUnitId=");
        builder.append(this.adUnitId);
        builder.append(", isAdaptiveAd=");
        builder.append(this.isAdaptiveAd);
        builder.append(", eventSource=");
        builder.append(this.eventSource);
        builder.append(", counterRetry=");
        builder.append(i);
        builder.append(", isPreLoadingEnabled=");
        builder.append(this.isPreLoadingEnabled);
        builder.append(")");
        return builder.toString();
    }
}
