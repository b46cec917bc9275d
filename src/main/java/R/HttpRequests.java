package R;

import httpcore.FileCache;
import httpcore.RequestBuilder;
import httpcore.SharedLoaderCache;
import httpcore.SharedLoaderConfig;
import app.hotwords.HotwordsManager;
import app.licenses.Call;
import app.licenses.UrlCallback;
import app.perf.AppSearchUtils;
import app.widget.ApiConfig;
import app.widget.ContextHolder;
import app.widget.HomeWidget;
import app.widget.HomeWidgetCompanion;
import requests.AppContextHolder;
import di.module.Intrinsics;

import android.text.TextUtils;

import java.io.File;

/**
 * The client is built when the class loads; loading fails if the network status provider is not
 * yet set at that time.
 */
public abstract class HttpRequests {
    public static final SharedLoaderCache client;

    static {
        SharedLoaderConfig builder = new SharedLoaderConfig();
        File cacheDir = AppSearchUtils.getContext().getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        // Responses are cached in the app cache directory.
        builder.cache = new FileCache(cacheDir);
        builder.cacheEnabled = true;
        builder.debugMode = true;
        HomeWidget homeWidget = HomeWidgetCompanion.fromValue("fenlerix");
        ContextHolder networkStatusProvider = HotwordsManager.emptyState.getState().contextHolder;
        if(networkStatusProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkStatusProvider");
            throw null;
        }
        // Every request goes through this interceptor with the fixed version, widget and key.
        builder.addInterceptor(new ApiConfig("2.18.0", homeWidget, networkStatusProvider, "YOUR_API_KEY"));
        client = new SharedLoaderCache(builder);
    }

    public static void fetchWithCallback(String url, ResultCallback callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        // An empty URL is reported to the callback at once and never enqueued.
        if(TextUtils.isEmpty(url)) {
            callback.onError(new Throwable("empty url"));
            return;
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url(url);
        AppContextHolder request = requestBuilder.build();
        new Call(HttpRequests.client, request, false).enqueue(new CallCallback(callback, 0));
    }

    /**
     * This is the same as fetchWithCallback, but a null URL reaches the callback as "empty url"
     * rather than failing the check.
     */
    public static void fetchWithLegacyCallback(String str, UrlCallback urlCallback) {
        if(TextUtils.isEmpty(str)) {
            urlCallback.onError(new Throwable("empty url"));
            return;
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url(str);
        AppContextHolder request = requestBuilder.build();
        new Call(HttpRequests.client, request, false).enqueue(new CallCallback(urlCallback, 0));
    }
}
