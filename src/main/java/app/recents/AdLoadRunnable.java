package app.recents;

import android.widget.FrameLayout;

import app.ads.AdConfig;
import app.ads.AdUtils;

/**
 * Posted to the main looper by AdUtils.displayAdWhenReady once the model's view is set up: loads
 * it, a deferred (adaptive) ad only after its container has been laid out.
 */
public final class AdLoadRunnable implements Runnable {
    public final FrameLayout adContainer;
    public final AdConfig model;
    public final boolean highRes;
    public final boolean isDarkTheme;

    public AdLoadRunnable(FrameLayout adContainer, AdConfig model, boolean highRes, boolean isDarkTheme) {
        this.adContainer = adContainer;
        this.model = model;
        this.highRes = highRes;
        this.isDarkTheme = isDarkTheme;
    }

    @Override
    public final void run() {
        AdUtils.INSTANCE.resumeAd(model, adContainer, adContainer.getContext(), highRes, isDarkTheme);
    }
}
