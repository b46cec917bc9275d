/*
 * Builds assorted objects chosen by the kind passed in with an untyped target: an HTTP client,
 * HTTP logging interceptors, a cache interceptor, a dispatcher, a Gson instance, the Application
 * and Contexts. Each branch casts the target, so its runtime type has to match the kind, or
 * ClassCastException is thrown. get() is the entry point. It forwards kinds 3, 6 and everything
 * from 9 up or below 0 to provideContext(), and kinds 5 and 7 to provideHttpClientConfig().
 */
package app.di2;

import appcontext.ApplicationSource;
import appcontext.ContextSource;

import activitycontext.ActivityContextHolder;

import okhttp3.OkHttpClient;

import app.launcher.helpers.LauncherUtils;
import app.perf.AppSearchUtils;
import app.weather.WeatherCacheInterceptor;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import sync.SyncContinuation;

import headers.DefaultHeaders;

import okhttp3.logging.HttpLoggingInterceptor;

import storage.DatabaseBuilder;

import dispatch.Dispatcher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Comparator;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

public final class MiscProvider implements Provider {
    public final int kind;
    public final Object target;

    public MiscProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 3 expects a ContextSource, kind 6 a DatabaseBuilder, and any other kind an
     * ActivityContextHolder; in every case the context field is null-checked through Dagger before
     * it is returned.
     */
    public final Context provideContext() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                {
                    Context context = ((ContextSource) target).context;
                    Preconditions.checkNotNullFromProvides(context);
                    return context;
                }
            case 6:
                {
                    Context context = ((DatabaseBuilder) target).context;
                    Preconditions.checkNotNullFromProvides(context);
                    return context;
                }
            default:
                {
                    Context context = ((ActivityContextHolder) target).context;
                    Preconditions.checkNotNullFromProvides(context);
                    return context;
                }
        }
    }

    /**
     * Kind 5 casts the target to LauncherUtils and builds a plain interceptor; any other kind,
     * which from get() means kind 7, casts to AppSearchUtils and builds one that logs through
     * DefaultHeaders and redacts x-auth-token.
     */
    public final HttpLoggingInterceptor provideHttpClientConfig() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                {
                    ((LauncherUtils) target).getClass();
                    HttpLoggingInterceptor httpClientConfig = new HttpLoggingInterceptor();
                    // Level NONE lets traffic pass through without logging anything, so raising
                    // the level is what turns logging on.
                    HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;
                    httpClientConfig.setLevel(logLevel);
                    return httpClientConfig;
                }
            default:
                {
                    ((AppSearchUtils) target).getClass();
                    DefaultHeaders defaultHeaders = new DefaultHeaders();
                    HttpLoggingInterceptor httpClientConfig = new HttpLoggingInterceptor(defaultHeaders);
                    // Keep the existing header names and add the auth token header, compared case-insensitively.
                    // redactHeader copies the names into a case-insensitive TreeSet, which drops a
                    // header that differs only in letter case, such as X-Auth-Token already being present.
                    httpClientConfig.redactHeader("x-auth-token");
                    // Redaction only has an effect once the level is raised above NONE, because at
                    // NONE no headers are written out.
                    HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;
                    httpClientConfig.setLevel(logLevel);
                    return httpClientConfig;
                }
        }
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Casting the target and calling getClass() throws ClassCastException for a wrong type
            // and NullPointerException for null before the interceptor is built; kinds 1 and 4
            // follow the same pattern with AppSearchUtils.
            case 0:
                ((LauncherUtils) target).getClass();
                return new WeatherCacheInterceptor();
            case 1:
                ((AppSearchUtils) target).getClass();
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Connect, read and write timeouts are each set to 60 seconds, replacing OkHttp's
                // default of 10 seconds for each.
                clientBuilder.connectTimeout(60L, timeUnit);
                clientBuilder.readTimeout(60L, timeUnit);
                clientBuilder.writeTimeout(60L, timeUnit);
                return new OkHttpClient(clientBuilder);
            case 2:
                // Kind 2 expects an ApplicationSource and fails fast through Dagger's null check
                // if its application is unset.
                Application application = ((ApplicationSource) target).application;
                Preconditions.checkNotNullFromProvides(application);
                return application;
            case 3:
                return provideContext();
            case 4:
                ((AppSearchUtils) target).getClass();
                return new Dispatcher();
            case 5:
                return provideHttpClientConfig();
            case 6:
                return provideContext();
            case 7:
                return provideHttpClientConfig();
            case 8:
                ((SyncContinuation) target).getClass();
                // A default GsonBuilder yields a Gson with no custom adapters or naming policy,
                // the same as new Gson().
                Gson gson = new GsonBuilder().create();
                return gson;
            default:
                return provideContext();
        }
    }
}
