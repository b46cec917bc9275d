package app.weather;

import app.connectivity.CommonUtils;

import app.context.AppContextHolder;

import app.network.AlarmBindingBase;
import app.network.AppRow;
import app.network.CacheControl;
import app.network.RequestBuilder;
import app.network.Response;

import app.pipeline.SyncBlock;

import app.weather5.WeatherFeature;

import di.module.Intrinsics;

import text.StringSearch;

import java.util.concurrent.TimeUnit;

/**
 * Network interceptor that stamps a cache policy on weather responses and logs call outcomes for
 * requests whose URL maps to a known weather feature.
 */
public final class WeatherCacheInterceptor implements AlarmBindingBase {
    // Maps a request URL to the weather feature it belongs to.
    public static WeatherFeature resolveAdapter(AppRow row) {
        // Checks run in this order and the first match wins, so a URL containing several markers
        // maps to the earliest one listed.
        if (StringSearch.contains(row.url, "weatherAdapter", false)) {
            return WeatherFeature.WEATHER_ADAPTER;
        }
        String url = row.url;
        if (StringSearch.contains(url, "currentWeather", false)) {
            return WeatherFeature.CURRENT_WEATHER;
        }
        if (StringSearch.contains(url, "GetCurrGeoCode", false)) {
            return WeatherFeature.GEOLOCATION;
        }
        if (StringSearch.contains(url, "dailyForecast", false)) {
            return WeatherFeature.DAILY_FORECAST;
        }
        if (StringSearch.contains(url, "hourlyForecast", false)) {
            return WeatherFeature.HOURLY_FORECAST;
        }
        if (StringSearch.contains(url, "getAirPollution", false)) {
            return WeatherFeature.AIR_QUALITY;
        }
        // Requests matching no marker are treated as untracked by intercept.
        return WeatherFeature.UNIDENTIFIED;
    }

    @Override
    public final Response intercept(SyncBlock pipeline) {
        CacheControl.Builder builder = new CacheControl.Builder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // 30 minutes becomes 1800 seconds for max-age.
        long duration = timeUnit.toSeconds(30);
        // Clamps to int range since max-age is stored as an int; 1800 never reaches the cap.
        builder.maxAge = duration > 2147483647L ? Integer.MAX_VALUE : (int) duration;
        builder.maxStale(24, TimeUnit.HOURS);
        CacheControl cacheControl = builder.build();
        AppContextHolder appContextHolder = pipeline.request;
        AppContextHolder request = appContextHolder;
        WeatherFeature adapter = resolveAdapter((AppRow) request.row);
        if (adapter != WeatherFeature.UNIDENTIFIED) {
            CommonUtils.trackEvent$default("API_Call_Triggered", ((AppRow) request.row).url, adapter.getValue(), null, null, null, 56);
        }
        RequestBuilder newBuilder = pipeline.proceed(appContextHolder).newBuilder();
        // The header is set on the response, not the request, so the cache stores it with a 30
        // minute freshness and up to 24 hours of allowed staleness.
        newBuilder.header("Cache-Control", cacheControl.toString());
        Response response = newBuilder.build();
        AppContextHolder response2 = response.request;
        AppContextHolder request2 = response2;
        // Resolved again from the response's request, which is the one that actually reached the
        // network.
        WeatherFeature adapter2 = resolveAdapter((AppRow) request2.row);
        if (adapter2 != WeatherFeature.UNIDENTIFIED) {
            // Only success and failure are tracked after the call; an exception from proceed skips
            // both events.
            if (response.isSuccessful()) {
                CommonUtils.trackEvent$default("API_Call_Succeeded", ((AppRow) request2.row).url, adapter2.getValue(), null, null, null, 56);
            } else {
                CommonUtils.trackEvent$default("API_Call_Failed", ((AppRow) request2.row).url, adapter2.getValue(), null, null, null, 56);
            }
        }
        return response;
    }
}
