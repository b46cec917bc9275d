/*
 * Holds one shared OkHttpClient, built when the class is first loaded, and two entry points that
 * check a URL and enqueue a GET on it. Responses go asynchronously to CallCallback with type 0,
 * which forwards them to the caller's ResultCallback on OkHttp's dispatcher thread.
 */
package R;

import okhttp3.Cache;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import app.hotwords.HotwordsManager;
import okhttp3.internal.connection.RealCall;
import app.perf.AppSearchUtils;
import app.widget.RequestHeaderInterceptor;
import app.widget.ContextHolder;
import app.widget.HomeWidget;
import app.widget.HomeWidgetCompanion;
import di.module.Intrinsics;

import android.text.TextUtils;

import java.io.File;

public abstract class HttpRequests {
    public static final OkHttpClient client;
    // The size limit of the response cache (10 MB).
    private static final long HTTP_CACHE_SIZE = 10L * 1024 * 1024;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        File cacheDir = AppSearchUtils.getContext().getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        builder.cache(new Cache(cacheDir, HTTP_CACHE_SIZE));
        HomeWidget homeWidget = HomeWidgetCompanion.fromValue("fenlerix");
        ContextHolder networkStatusProvider = HotwordsManager.emptyState.getSingleton().networkStatus;
        // If the network status provider is not set, the exception escapes the static initializer,
        // so the first use of this class fails with ExceptionInInitializerError and later uses
        // fail with NoClassDefFoundError.
        if(networkStatusProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkStatusProvider");
            throw null;
        }
        builder.addInterceptor(new RequestHeaderInterceptor("2.18.0", homeWidget, networkStatusProvider, "YOUR_API_KEY"));
        client = builder.build();
    }

    public static void fetchWithCallback(String url, ResultCallback callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        // An empty string is reported through the callback and no request is made, while a
        // malformed URL makes url() throw IllegalArgumentException to the caller instead.
        if(TextUtils.isEmpty(url)) {
            callback.onError(new Throwable("empty url"));
            return;
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        new RealCall(HttpRequests.client, request, false).enqueue(new CallCallback(callback, 0));
    }

    public static void fetchWithLegacyCallback(String str, ResultCallback urlCallback) {
        // TextUtils.isEmpty also treats null as empty, so a null str reports empty url here rather
        // than failing a parameter check.
        if(TextUtils.isEmpty(str)) {
            urlCallback.onError(new Throwable("empty url"));
            return;
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(str);
        Request request = requestBuilder.build();
        new RealCall(HttpRequests.client, request, false).enqueue(new CallCallback(urlCallback, 0));
    }
}
