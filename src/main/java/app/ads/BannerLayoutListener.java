/*
 * Sends the first load of a deferred adaptive banner once its container has been laid out: it
 * sizes the ad view from the container, applies the background and sends an empty
 * AdManagerAdRequest through AdLoader.
 */
package app.ads;

import adload.AdLoader;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public final class BannerLayoutListener implements View.OnLayoutChangeListener {
    public final AdConfig model;
    public final FrameLayout container;
    public final AdManagerAdView adView;
    public final boolean isAdaptive;
    public final boolean preLoad;
    public final Context context;

    public BannerLayoutListener(AdConfig adConfig, FrameLayout frameLayout, AdManagerAdView adManagerAdView, boolean z, boolean z2, Context context) {
        this.model = adConfig;
        this.container = frameLayout;
        this.adView = adManagerAdView;
        this.isAdaptive = z;
        this.preLoad = z2;
        this.context = context;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removed before anything else, so later layout passes of the same view do not call it
        // again.
        view.removeOnLayoutChangeListener(this);
        // The config's loaded flag also stops a second load when another listener for the same
        // config fired first; it is set before the load is sent.
        if (!((AdConfig) this.model).loaded) {
            ((AdConfig) this.model).loaded = true;
            this.adView.setAdSizes(AdUtils.adaptiveSize(this.container));
            AdUtils.applyAdBackground(this.container, this.model, this.isAdaptive, this.preLoad);
            AdManagerAdRequest build = new AdManagerAdRequest.Builder().build();
            di.module.Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            AdLoader.loadAd(this.context, this.adView, build);
        }
    }
}
