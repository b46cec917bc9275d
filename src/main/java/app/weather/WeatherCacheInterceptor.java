/*
 * An OkHttp interceptor that sets the Cache-Control of each response to 30 minutes of freshness
 * and 24 hours of allowed staleness. It also tracks analytics for recognised weather endpoints. It
 * classifies the request URL before proceeding and logs a triggered call. It then classifies the
 * URL of the response's request again and logs success or failure based on the response status.
 */
package app.weather;

import app.connectivity.CommonUtils;

import okhttp3.Request;

import okhttp3.Interceptor;
import okhttp3.HttpUrl;
import okhttp3.CacheControl;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

import app.weather5.WeatherFeature;

import di.module.Intrinsics;

import kotlin.text.StringsKt;

import java.util.concurrent.TimeUnit;

public final class WeatherCacheInterceptor implements Interceptor {
    // Maps a request URL to the weather feature it belongs to.
    public static WeatherFeature resolveAdapter(HttpUrl row) {
        // Matching is a case-sensitive substring search over the whole URL, checked in order. A
        // URL containing both weatherAdapter and currentWeather therefore resolves to
        // WEATHER_ADAPTER.
        if (StringsKt.contains(row.toString(), "weatherAdapter", false)) {
            return WeatherFeature.WEATHER_ADAPTER;
        }
        String url = row.toString();
        if (StringsKt.contains(url, "currentWeather", false)) {
            return WeatherFeature.CURRENT_WEATHER;
        }
        if (StringsKt.contains(url, "GetCurrGeoCode", false)) {
            return WeatherFeature.GEOLOCATION;
        }
        if (StringsKt.contains(url, "dailyForecast", false)) {
            return WeatherFeature.DAILY_FORECAST;
        }
        if (StringsKt.contains(url, "hourlyForecast", false)) {
            return WeatherFeature.HOURLY_FORECAST;
        }
        if (StringsKt.contains(url, "getAirPollution", false)) {
            return WeatherFeature.AIR_QUALITY;
        }
        // URLs that match nothing get UNIDENTIFIED, which intercept uses to skip tracking.
        return WeatherFeature.UNIDENTIFIED;
    }

    @Override
    public final Response intercept(Chain pipeline) throws java.io.IOException {
        CacheControl.Builder builder = new CacheControl.Builder();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // 30 minutes is 1800 seconds, far below Integer.MAX_VALUE, so the clamp below keeps 1800
        // unchanged.
        long duration = timeUnit.toSeconds(30);
        builder.maxAge(duration > 2147483647L ? Integer.MAX_VALUE : (int) duration, TimeUnit.SECONDS);
        builder.maxStale(24, TimeUnit.HOURS);
        CacheControl cacheControl = builder.build();
        Request appContextHolder = pipeline.request();
        Request request = appContextHolder;
        WeatherFeature adapter = resolveAdapter(request.url());
        if (adapter != WeatherFeature.UNIDENTIFIED) {
            CommonUtils.trackEvent$default("API_Call_Triggered", request.url().toString(), adapter.getValue(), null, null, null, 56);
        }
        Response.Builder newBuilder = pipeline.proceed(appContextHolder).newBuilder();
        // Replaces any Cache-Control header the server sent with max-age=1800 and max-stale=86400.
        newBuilder.header("Cache-Control", cacheControl.toString());
        Response response = newBuilder.build();
        Request response2 = response.request();
        Request request2 = response2;
        // Classification uses the request attached to the response rather than the one that was
        // sent.
        WeatherFeature adapter2 = resolveAdapter(request2.url());
        if (adapter2 != WeatherFeature.UNIDENTIFIED) {
            // isSuccessful means a status from 200 to 299, so a 404, for example, is tracked as a
            // failure. An exception thrown by proceed skips both result events.
            if (response.isSuccessful()) {
                CommonUtils.trackEvent$default("API_Call_Succeeded", request2.url().toString(), adapter2.getValue(), null, null, null, 56);
            } else {
                CommonUtils.trackEvent$default("API_Call_Failed", request2.url().toString(), adapter2.getValue(), null, null, null, 56);
            }
        }
        return response;
    }
}
