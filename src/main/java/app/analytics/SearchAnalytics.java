/*
 * Static entry points that send search and custom analytics events through AnalyticsTracker and
 * read affiliate and partner values from default shared preferences. Each method first forces the
 * lazy AnalyticsManager to be created. sendSearchEvent checks the search mode and interaction,
 * then builds a searchcount event from its arguments, stored preferences and a remote flag. It
 * also sends a one-time FirstSearchPerformed event and, when the source is empty, a warning event.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import app.abtest.FeatureFlags;
import app.alarm.mode.AnalyticsNetworkHelper;
import app.connectivity.CommonUtils;

import com.welrovan.android.model.CustomAnalyticsEvent;
import com.welrovan.android.model.CustomAnalyticsEventMapper;

import di.module.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.TimeUnit;

public abstract class SearchAnalytics {
    /**
     * Kotlin's lazy defaults to synchronized initialization, so the manager is created at most
     * once, on the first getHelper call.
     */
    public static final Lazy lazyHelper = LazyKt.lazy(AnalyticsManagerInitializer.instance);

    /**
     * Returns the stored affiliate_id when it is non-empty. Otherwise it reads the remote flag
     * analytics_affiliate_id, and it throws first if AnalyticsInitializer's remoteConfigListener
     * was never set.
     */
    public static String getAffiliateId() {
        AnalyticsManager helper = getHelper();
        helper.getClass();
        AnalyticsNetworkHelper companion = AnalyticsInitializer.defaultConfig;
        String prefProvider = PreferenceManager.getDefaultSharedPreferences(AnalyticsNetworkHelper.appContext()).getString("affiliate_id", null);
        if (!TextUtils.isEmpty(prefProvider)) {
            Intrinsics.checkNotNull(prefProvider);
        } else {
            if (AnalyticsInitializer.remoteConfigListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfigFetchCallback");
                throw null;
            }
            prefProvider = FeatureFlags.getString("analytics_affiliate_id");
        }
        return prefProvider;
    }

    public static AnalyticsManager getHelper() {
        return (AnalyticsManager) lazyHelper.getValue();
    }

    /**
     * Returns the stored partner_type_tag, or an empty string when none is stored; the context is
     * used only to reach preferences.
     */
    public static final String getPartnerType(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AnalyticsManager helper = getHelper();
        helper.getClass();
        String savedPartner = PreferenceManager.getDefaultSharedPreferences(context).getString("partner_type_tag", "");
        return savedPartner != null ? savedPartner : "";
    }

    /**
     * The mapping to AnalyticsEvent happens on the calling thread; only the send moves to the
     * analytics scope.
     */
    public static final void sendCustomEvent(CustomAnalyticsEvent analyticsEvent) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "analyticsEvent");
        AnalyticsManager helper = getHelper();
        helper.getClass();
        AnalyticsTracker.trackEvent(CustomAnalyticsEventMapper.INSTANCE.toAnalyticsEvent(analyticsEvent));
    }

    /**
     * searchMode must be text or audio, and searchInteraction must be web, autosuggest, custom,
     * popular or recent; otherwise an IllegalArgumentException is thrown before anything is sent.
     * A null ray or strvalue is sent as the text "null".
     */
    public static final void sendSearchEvent(String query, int i, String searchMode, String searchInteraction, String source, String ray, String searchProvider, String strvalue) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(searchProvider, "searchProvider");
        AnalyticsManager helper = getHelper();
        helper.getClass();
        CoroutineScope scope = AnalyticsTracker.analyticsScope;
        String eventSource = CommonUtils.mapSearchSource(source);
        if (!Intrinsics.areEqual("text", searchMode) && !Intrinsics.areEqual("audio", searchMode)) {
            throw new IllegalArgumentException("Invalid search mode: ".concat(searchMode));
        } else if (Intrinsics.areEqual("web", searchInteraction) || Intrinsics.areEqual("autosuggest", searchInteraction) || Intrinsics.areEqual("custom", searchInteraction) || Intrinsics.areEqual("popular", searchInteraction) || Intrinsics.areEqual("recent", searchInteraction)) {
            AnalyticsNetworkHelper companion = AnalyticsInitializer.defaultConfig;
            String hspart = PreferenceManager.getDefaultSharedPreferences(AnalyticsNetworkHelper.appContext()).getString("hspart_pref", (String) null);
            String hsimp = PreferenceManager.getDefaultSharedPreferences(AnalyticsNetworkHelper.appContext()).getString("hsimp_pref", (String) null);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AnalyticsNetworkHelper.appContext());
            // The time and count default to 0 when never stored, and this method does not write
            // them. Example: a last time 2,700,000 ms ago gives strvalue3 of 45, and toMinutes
            // truncates, so 89,999 ms gives 1.
            long lastSearchTime = prefs.getLong("pref_last_yahoo_search_time", 0L);
            long lastSearchCount = prefs.getLong("pref_last_yahoo_search_count", 0L);
            long currentTime = System.currentTimeMillis();
            long minutesDiff = TimeUnit.MILLISECONDS.toMinutes(currentTime - lastSearchTime);
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("searchcount", null);
            analyticsEvent.putParam(strvalue, "strvalue");
            // Numbers and booleans are stored as boxed objects and only become strings in
            // toParamMap.
            analyticsEvent.putParam(lastSearchCount, "strvalue2");
            analyticsEvent.putParam(minutesDiff, "strvalue3");
            analyticsEvent.putParam(query, "query");
            analyticsEvent.putParam(searchMode, "search_m");
            analyticsEvent.putParam(searchInteraction, "search_int");
            // popular is sent as false even when searchInteraction is popular.
            analyticsEvent.putParam(Boolean.FALSE, "popular");
            analyticsEvent.putParam(ray, "ray");
            analyticsEvent.putParam(Integer.valueOf(i), "click_pos");
            analyticsEvent.putParam(source, "search_src");
            analyticsEvent.putParam(searchProvider, "search_provider");
            // apid is read from the remote flag on every call.
            analyticsEvent.putParam(FeatureFlags.getString("search_apid"), "apid");
            analyticsEvent.putParam(eventSource, "eventsrc");
            analyticsEvent.putParam(strvalue, "strvalue");
            analyticsEvent.putParam(hsimp, "hsimp");
            analyticsEvent.putParam(hspart, "hspart");
            // trackEvent only launches the send, so the events below can reach the sinks in any
            // order relative to this one.
            AnalyticsTracker.trackEvent(analyticsEvent);
            // The flag is saved before the event is built, so FirstSearchPerformed goes out at
            // most once while the preference is kept, even if its send fails.
            if (!PreferenceManager.getDefaultSharedPreferences(AnalyticsNetworkHelper.appContext()).getBoolean("first_search_attempt_sent", false)) {
                PreferenceManager.getDefaultSharedPreferences(AnalyticsNetworkHelper.appContext()).edit().putBoolean("first_search_attempt_sent", true).apply();
                AnalyticsEvent firstSearchEvent = new AnalyticsEvent("FirstSearchPerformed", null);
                firstSearchEvent.putParam(query, "query");
                firstSearchEvent.putParam(searchMode, "search_m");
                firstSearchEvent.putParam(searchInteraction, "search_int");
                firstSearchEvent.putParam(Boolean.FALSE, "popular");
                firstSearchEvent.putParam(Integer.valueOf(i), "click_pos");
                firstSearchEvent.putParam(source, "search_src");
                // Unlike searchcount, which sends the value mapped by CommonUtils.mapSearchSource,
                // this event sends the raw source as eventsrc.
                firstSearchEvent.putParam(source, "eventsrc");
                AnalyticsTracker.trackEvent(firstSearchEvent);
            }
            // source was already checked non-null, so this catches only the empty string; the
            // warning uses the interaction as its label.
            if (TextUtils.isEmpty(source)) {
                AnalyticsEvent warningEvent = new AnalyticsEvent("empty_search_source", null);
                warningEvent.putParam(searchInteraction, "label");
                AnalyticsTracker.trackEvent(warningEvent);
            }
        } else {
            throw new IllegalArgumentException("Invalid search interaction: ".concat(searchInteraction));
        }
    }
}
