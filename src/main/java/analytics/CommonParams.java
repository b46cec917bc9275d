/*
 * Collects the common parameter map attached to analytics events, and parses a default-parameter
 * string taken from a feature flag. The constructor fixes the context, key and user agent, then
 * wraps a ParamsSupplier built from this object in a read-only map. buildEventParams combines
 * build properties, default shared preferences, the app config held by the static
 * AnalyticsInitializer.instance, the advertising id, the night-mode setting, the supplier map and
 * five A/B flag values, so AnalyticsInitializer must be set up before it is called.
 * getDefaultParams is static and reads only FeatureFlags and
 * AnalyticsInitializer.remoteConfigListener.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import app.abtest.FeatureFlags;

import app.alarm.mode.AnalyticsNetworkHelper;

import app.analytics.AnalyticsInitializer;

import app.analytics.RemoteConfigCallback;

import logging.AppLogger;

import di.module.Intrinsics;

import params.ParamsSupplier;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class CommonParams {
    public final Context context;
    /**
     * Assigned outside the constructor; buildEventParams leaves advrt_id out of the map while this
     * is null.
     */
    public String advertisingId;
    public final String appKey;
    public String userAgent;
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public Map params;

    public CommonParams(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
        if (userAgent == null) {
            userAgent = System.getProperty("http.agent");
        }
        // An empty http.agent property falls back to this fixed mobile browser string, so the ua
        // parameter is not blank in that case.
        if (userAgent.isEmpty()) {
            userAgent = "Mozilla/5.0 (Linux; Android 7.0; SM-J710F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.80 Mobile Safari/537.36";
        }
        // Read-only view over a ParamsSupplier that receives this instance; buildEventParams
        // merges its entries after the fixed keys.
        params = Collections.unmodifiableMap(new ParamsSupplier(this));
    }

    /**
     * Builds a fresh map on every call. Values are mostly strings, but onboarding_variant is an
     * int and phone_locale is the Locale object itself.
     */
    public HashMap<String, Object> buildEventParams() {
        HashMap params = new HashMap();
        params.put("event_value", String.valueOf(1));
        Context context = this.context;
        Intrinsics.checkParameter(context, "context");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // With no stored install time the default is now, so days becomes 0. Otherwise the elapsed
        // time is truncated to whole days, e.g. 3.9 days gives 3.
        long days = sp.getLong("app_install_time", System.currentTimeMillis());
        long currentDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - days);
        params.put("days", String.valueOf(currentDays));
        AnalyticsInitializer adAnalytics = AnalyticsInitializer.instance;
        Intrinsics.checkNotNull(adAnalytics);
        params.put("app_ver", String.valueOf(adAnalytics.config.getAppVersionCode()));
        AnalyticsInitializer adAnalytics2 = AnalyticsInitializer.instance;
        Intrinsics.checkNotNull(adAnalytics2);
        String appVersionName = adAnalytics2.config.getAppVersionName();
        Intrinsics.checkExpression(appVersionName, "getAppVersionName(...)");
        params.put("app_vern", appVersionName);
        AnalyticsInitializer adAnalytics3 = AnalyticsInitializer.instance;
        Intrinsics.checkNotNull(adAnalytics3);
        params.put("app_install_vern", adAnalytics3.config.getAppInstallVersionName());
        params.put("os_ver", Build.VERSION.RELEASE);
        params.put("api_level", String.valueOf(Build.VERSION.SDK_INT));
        params.put("model", Build.MODEL);
        params.put("os", "android");
        params.put("phone_locale", Locale.getDefault());
        String brand = Build.BRAND;
        // An empty brand falls back to the manufacturer.
        if (TextUtils.isEmpty(brand)) {
            params.put("brand", Build.MANUFACTURER);
        } else {
            params.put("brand", brand);
        }
        AnalyticsNetworkHelper analyticsConfig = AnalyticsInitializer.defaultConfig;
        Context appContext = AnalyticsNetworkHelper.appContext();
        String launcherMode = PreferenceManager.getDefaultSharedPreferences(appContext).getString("current_launcher_mode", "just_once");
        Intrinsics.checkNotNull(launcherMode);
        params.put("launcher_mode", launcherMode);
        String str = this.advertisingId;
        if (str != null) {
            params.put("advrt_id", str);
        }
        Configuration cfg = context.getResources().getConfiguration();
        // 48 is the night-mode mask of uiMode. Only the value 32 (night yes) maps to dark, while
        // 16 (night no) and 0 (undefined) both give light.
        int uiMode = cfg.uiMode & 48;
        params.put("device_theme", (uiMode != 0 && uiMode != 16 && uiMode == 32) ? "dark" : "light");
        Context appContext2 = AnalyticsNetworkHelper.appContext();
        params.put("af1", PreferenceManager.getDefaultSharedPreferences(appContext2).getString("media_source", ""));
        Context appContext3 = AnalyticsNetworkHelper.appContext();
        params.put("af3", PreferenceManager.getDefaultSharedPreferences(appContext3).getString("campaign", ""));
        Context appContext4 = AnalyticsNetworkHelper.appContext();
        params.put("af4", PreferenceManager.getDefaultSharedPreferences(appContext4).getString("adgroup", ""));
        Context appContext5 = AnalyticsNetworkHelper.appContext();
        params.put("af5", PreferenceManager.getDefaultSharedPreferences(appContext5).getString("creative", ""));
        Context appContext6 = AnalyticsNetworkHelper.appContext();
        // Unlike the days calculation above, a missing install time defaults to 0 here before
        // formatting.
        long time = PreferenceManager.getDefaultSharedPreferences(appContext6).getLong("app_install_time", 0L);
        params.put("Distribution_Date", AppLogger.formatDate(time));
        Context appContext7 = AnalyticsNetworkHelper.appContext();
        params.put("install_src", PreferenceManager.getDefaultSharedPreferences(appContext7).getString("APP_SOURCE", "playstore"));
        params.put("ua", userAgent);

        SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(context);
        int variant = sp2.getInt("onboarding_variant", -1);
        // The first read stores 0, so every later call sees the same persisted variant.
        if (variant < 0) {
            variant = 0;
            sp2.edit().putInt("onboarding_variant", 0).apply();
        }
        params.put("onboarding_variant", variant);
        // putAll runs after the fixed keys, so a supplier entry with the same name replaces them.
        // The A/B values below are put last and override both.
        params.putAll(this.params);
        params.put("ABExp1", FeatureFlags.getValue("ABExp1"));
        params.put("ABExp2", FeatureFlags.getValue("ABExp2"));
        params.put("ABExp3", FeatureFlags.getValue("ABExp3"));
        params.put("ABExp4", FeatureFlags.getValue("ABExp4"));
        params.put("ABExp5", FeatureFlags.getValue("ABExp5"));
        return params;
    }

    /**
     * Parses the analytics_default_params flag as key=value pairs joined by '&'. An empty or null
     * flag returns the immutable empty map. Example: "a=1&b&c=2=3&a=4" yields {a=4}, because b and
     * c=2=3 don't split into exactly two parts and the later a overwrites the earlier one.
     */
    public static Map<String, String> getDefaultParams() {
        RemoteConfigCallback remoteConfig = AnalyticsInitializer.remoteConfigListener;
        // Dereferencing the listener throws NullPointerException when it is unset, before the flag
        // is read.
        remoteConfig.getClass();
        String config = FeatureFlags.getValue("analytics_default_params");
        if (TextUtils.isEmpty(config)) {
            return Collections.emptyMap();
        }
        StringTokenizer st = new StringTokenizer(config, "&");
        HashMap map = new HashMap();
        while (st.hasMoreTokens()) {
            String currentToken = st.nextToken();

            String[] keyValue = currentToken.split("=");

            // A token like "k=" also splits to a single element, because split drops trailing
            // empty strings, so it is skipped as well.
            if (keyValue.length != 2) {
                continue;
            }
            map.put(keyValue[0], keyValue[1]);
        }
        return map;
    }
}
