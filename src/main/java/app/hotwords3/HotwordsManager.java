/*
 * Static entry points for hotword settings and click tracking. The static block creates a
 * singleton instance and a lazily built SearchApi factory, and each method forces that factory
 * before doing its work. setTypeTag saves the type tag in shared preferences, reached through the
 * SDK's weak context reference, and also sets it on the in-memory app config. trackPopularWord
 * rebuilds a PopularWord as a Hotword and sends a request to each of its tracking URLs.
 */
package app.hotwords3;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.provider.Settings;

import api.SearchApi;
import app.analytics.HttpClientProvider;
import app.parcel.PrefsProvider;

import com.welrovan.android.hotwords.data.models.Hotword;
import com.welrovan.android.hotwords.domain.models.AppConfig;
import com.welrovan.android.model.PopularWord;

import hotwords.HotwordsSdk;
import hotwords.TrackingUrlCallback;

import gesture.GestureHandler;

import okhttp3.OkHttpClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class HotwordsManager {
    public static final HotwordsManager instance;
    public static final Lazy lazyFactory;

    static {
        instance = new HotwordsManager();
        // The factory is not built here; it is created on the first getValue call, which
        // getFactory makes and then casts to SearchApi.
        lazyFactory = LazyKt.lazy(GestureHandlerFactory.INSTANCE);
    }

    public static SearchApi getFactory() {
        return (SearchApi)lazyFactory.getValue();
    }

    public static void setTypeTag(String typeTag) {
        // The getClass result is discarded; the call only forces the lazy factory to be created.
        getFactory().getClass();
        // A null tag skips both the preferences write and the app config update.
        if (typeTag != null) {
            // If the SDK holds no context reference, or the context has been collected, nothing is
            // saved, but the app config below is still updated.
            WeakReference contextRef = HotwordsSdk.contextRef;
            if (contextRef != null) {
                Context context = (Context) contextRef.get();
                if (context != null) {
                    PrefsProvider prefsHolder = PrefsProvider.get(context);
                    if (prefsHolder != null) {
                        SharedPreferences preferences = prefsHolder.preferences.prefs;
                        SharedPreferences.Editor editor;
                        if (preferences != null) {
                            editor = preferences.edit();
                        } else {
                            editor = null;
                        }
                        if (editor != null) {
                            editor.putString("hotwords_typetag", typeTag);
                        }
                        if (editor != null) {
                            // apply writes the edit in the background and does not report whether
                            // it succeeded.
                            editor.apply();
                        }
                    }
                }
            }
        }
        // The config is updated whether or not the preferences write took place.
        AppConfig appConfig = HotwordsSdk.appConfig;
        if (appConfig != null && typeTag != null) {
            appConfig.setTypeTag(typeTag);
        }
    }

    public static void trackPopularWord(ContextWrapper context, PopularWord popularWord) {
        getFactory().getClass();
        String id = popularWord.getId();
        String td = popularWord.getTd();
        String keyword = popularWord.getKeyword();
        String redirectUrl = popularWord.getRedirectUrl();
        String typeTag = popularWord.getTypeTag();
        ArrayList<String> trackingUrls = popularWord.getTrackingUrls();
        boolean inSearchMode = popularWord.isInSearchMode();
        boolean fromCache = popularWord.getFromCache();
        // The Hotword copies every field of the PopularWord in the same order that
        // LoadPopularWordsCoroutine uses for the reverse conversion.
        Hotword hotword = new Hotword(id, td, keyword, redirectUrl, typeTag, trackingUrls, inSearchMode, fromCache);
        // Tracking URLs are not hit when running in Firebase Test Lab.
        if (!"true".equals(Settings.System.getString(context.getContentResolver(), "firebase.test.lab"))) {
            // The keyword is read and its value discarded.
            hotword.getKeyword();
            ArrayList<String> hotwordTrackingUrls = hotword.getTrackingUrls();
            int size = hotwordTrackingUrls.size();
            for (int i = 0; i < size; i++) {
                String url = hotwordTrackingUrls.get(i);
                // The HTTP client is fetched for each URL; when it is null, that URL is skipped
                // without any error.
                OkHttpClient client = (OkHttpClient) ((Lazy) HttpClientProvider.INSTANCE.getClient()).getValue();
                if (client != null) {
                    GestureHandler.requestUrl(client, HotwordsSdk.requestScope, url,
                            new TrackingUrlCallback(url, 0), new TrackingUrlCallback(url, 1), 16);
                }
            }
        }
    }

}
