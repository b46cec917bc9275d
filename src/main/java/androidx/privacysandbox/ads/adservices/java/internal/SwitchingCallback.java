/*
 * Reports an ad's paid-revenue event to analytics and then forwards it to an optional downstream
 * listener. The constructor stores a selector and two untyped objects. onPaidEvent treats primary
 * as the ad's request info and secondary as the next listener. It pulls value, precision and
 * currency from the AdValue and unit ID and source from the request info, then launches a dispatch
 * coroutine in the analytics scope before passing the same AdValue on.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import app.ads.AdRequestInfo;

import ads.AdConfig;

import app.analytics.AnalyticsTracker;
import app.analytics.EventDispatchCoroutine;
import app.analytics.SearchAnalytics;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import kotlin.Lazy;

import di.module.Intrinsics;

import java.util.LinkedHashMap;

/**
 * Multi-purpose callback: {@code selector} picks which behaviour each callback method runs. Its paid-event
 * listener is here: GoogleAdsManager.attach sets it on each banner; the rest of the class, over classes this
 * build lacks, is in SwitchingCallback.2.java.
 */
public final class SwitchingCallback implements OnPaidEventListener {
    public final int selector;
    public final Object primary;
    public final Object secondary;

    public SwitchingCallback(int selector, Object primary, Object secondary) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // These casts throw ClassCastException if the constructor received objects of other types;
        // secondary may be null.
        AdRequestInfo adModel = (AdRequestInfo) primary;
        OnPaidEventListener listener = (OnPaidEventListener) secondary;
        LinkedHashMap configs = AdConfig.configs;
        Intrinsics.checkNotNullParameter(adModel, "$adModel");
        Intrinsics.checkNotNullParameter(adValue, "it");
        Lazy helperLazy = SearchAnalytics.lazyHelper;
        // AdValue reports revenue in micros of the currency unit, so 1,500,000 means 1.5 units.
        long valueMicroseconds = adValue.getValueMicros();
        int precisionType = adValue.getPrecisionType();
        String currency = adValue.getCurrencyCode();
        Intrinsics.checkNotNull(currency);
        String adUnitId = adModel.adUnitId;
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        String adSource = adModel.adSource;
        Intrinsics.checkNotNullParameter(adSource, "adSource");
        SearchAnalytics.getHelper().getClass();
        // The event is handed to the analytics scope before the downstream listener runs, so
        // analytics receives it first.
        Intrinsics.launch(AnalyticsTracker.analyticsScope, null, null, new EventDispatchCoroutine(adUnitId, currency, valueMicroseconds, precisionType, adSource, null), 3);
        // A null secondary means the event is only reported to analytics and not forwarded.
        if (listener != null) {
            listener.onPaidEvent(adValue);
        }
    }
}
