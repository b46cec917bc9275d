package adload;

import android.content.Context;

import app.googleads.GoogleAdsManager;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * The ad load that BannerLayoutListener sends once an adaptive banner has its size: the request
 * goes through GoogleAdsManager.
 */
public final class AdLoader {
    private AdLoader() {
    }

    public static void loadAd(Context context, AdManagerAdView adView, AdManagerAdRequest request) {
        GoogleAdsManager.INSTANCE.load(context, adView, request);
    }
}
