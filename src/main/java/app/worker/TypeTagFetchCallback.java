/*
 * Completes a WorkManager coroutine continuation after a type-tag HTTP fetch. onError logs, sends
 * a getSpectrum_API_fail event and resumes with retry. onSuccess reads the body and parses it with
 * Gson into TypeTagInfo; a missing object, type tag or search URL sends a retry event and resumes
 * with retry. Otherwise it stores the overflow URL, hotword type tag, search URL and both type
 * tags, submits a background task with the search URL, clears every queued analytics tracker and
 * sends a success event. Read failures and later exceptions end in success.
 */
package app.worker;

import kotlin.Pair;

import okhttp3.Response;
import okhttp3.ResponseBody;

import android.util.Log;

import androidx.work.ListenableWorker;

import app.analytics.AnalyticsService;
import app.analytics.AnalyticsTracker;
import app.analytics.EventQueueHolder;
import app.analytics.SearchAnalytics;
import app.compat.AnalyticsParams;
import app.connectivity.ExecutorHolder;
import app.connectivity.SharedPreferencesDataStore;
import app.hotwords3.HotwordsManager;
import app.parcel.PrefsProvider;
import R.SuccessResponse;
import R.SyncContinuation;
import R.ResultCallback;

import ch.android.launcher.model.TypeTagInfo;
import ch.android.launcher.worker.YahooTypeTagWorker;

import com.google.gson.Gson;
import com.welrovan.android.model.CustomAnalyticsEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.coroutines.Continuation;

public final class TypeTagFetchCallback implements ResultCallback {
    /**
     * Sent as strvalue2 in the failure event.
     */
    public final String source;
    public final Continuation continuation;
    public final YahooTypeTagWorker worker;
    public final Pair prefs;

    public TypeTagFetchCallback(String source, Continuation continuation, YahooTypeTagWorker worker, Pair prefs) {
        this.source = source;
        this.continuation = continuation;
        this.worker = worker;
        this.prefs = prefs;
    }

    @Override
    public final void onError(final Throwable error) {
        Log.e(TypeTagFetchCallback.class.getSimpleName(), "type tag fetch error", error);
        // getMessage may be null; String.valueOf turns that into "null", so the property is never
        // null.
        final CustomAnalyticsEvent builder = CustomAnalyticsEvent.Event.newEvent("getSpectrum_API_fail").addProperty("strvalue", String.valueOf(error.getMessage())).addProperty("strvalue2", this.source);
        SearchAnalytics.sendCustomEvent(builder);
        // Retry lets WorkManager run the work again under its backoff policy.
        ListenableWorker.Result result = ListenableWorker.Result.retry();
        this.continuation.resumeWith(result);
    }

    @Override
    public final void onSuccess(final SyncContinuation result) {

        // Starts empty, so the read-failure log below shows an empty json.
        String json = "";
        String str;
        try {
            // A result that is not a SuccessResponse, or a null body, throws here; the catch then
            // logs and ends the work as success.
            Response body = ((SuccessResponse) result).response;
            ResponseBody reader = body.body();
            // string reads the whole body, after which the body and the response are both closed.
            str = reader.string();
            ResponseBody reader2 = body.body();
            reader2.close();
            body.close();
            json = str;
        } catch (Exception e) {
            // The body could not be read: nothing to parse, the work still ends as done
            Log.e(TypeTagFetchCallback.class.getSimpleName(), "type tag parse error, json: " + json, e);
            this.continuation.resumeWith(ListenableWorker.Result.success());
            return;
        }
        final Continuation continuation;
        try {
            // Gson returns null for an empty body, so the check below retries; malformed JSON
            // throws instead and reaches the outer catch, ending in success.
            TypeTagInfo info = new Gson().fromJson(json, TypeTagInfo.class);
            // Only the type tag and search URL are required; the overflow URL and hotword type tag
            // are stored even if null.
            if (info == null || info.getTypeTag() == null || info.getSearchUrl() == null) {
                Log.e(TypeTagFetchCallback.class.getSimpleName(), "null type tag, json: " + json);
                continuation = this.continuation;
                final CustomAnalyticsEvent builder = CustomAnalyticsEvent.Event.newEvent("getSpectrum_API_retry").addProperty("strvalue", "null type tag, json: " + json);
                SearchAnalytics.sendCustomEvent(builder);
                ListenableWorker.Result result3 = ListenableWorker.Result.retry();
                continuation.resumeWith(result3);
                return;
            }
            info.getTypeTag();
            info.getHotWordTypeTag();
            HashMap params = AnalyticsParams.params;
            AnalyticsParams.overflowUrl = info.getOverflowUrl();
            HotwordsManager settings = HotwordsManager.instance;
            HotwordsManager.setTypeTag(info.getHotWordTypeTag());

            ((SharedPreferencesDataStore) PrefsProvider.from(this.worker.getApplicationContext()).store).putString("yahoo_search_base_url_pref", info.getSearchUrl());
            final String searchUrl = info.getSearchUrl();
            // The search URL and the worker go to a task on ExecutorHolder.executor, so that task
            // runs there, not inline.
            ExecutorHolder.executor.submit(new androidx.browser.trusted.c_2(25, searchUrl, this.worker));
            info.getTypeTag();
            Objects.toString(this.prefs.getFirst());

            ((SharedPreferencesDataStore) PrefsProvider.from(this.worker.getApplicationContext()).store).putString("partner_type_tag", info.getTypeTag());
            ((SharedPreferencesDataStore) PrefsProvider.from(this.worker.getApplicationContext()).store).putString("hotword_type_tag", info.getHotWordTypeTag());
            SearchAnalytics.getHelper();
            kotlinx.coroutines.CoroutineScope queue = AnalyticsTracker.analyticsScope;
            // Every tracker in the shared event queue is cleared after the new tags are stored; an
            // element that is not an AnalyticsService throws into the catch below.
            for (AnalyticsService tracker : (ArrayList<AnalyticsService>) EventQueueHolder.instance.events) {
                tracker.clear();
            }
            final CustomAnalyticsEvent builder = CustomAnalyticsEvent.Event.newEvent("getSpectrum_API_SUCCESS").addProperty("strvalue", info.getSearchUrl()).addProperty("strvalue2", info.getSearchProvider());
            SearchAnalytics.sendCustomEvent(builder);

        } catch (Exception e) {
            // Values written before the exception stay stored, and the work still ends as success,
            // not retry.
            Log.e(TypeTagFetchCallback.class.getSimpleName(), "type tag parse error, json: " + json, e);

        }
        // The early returns above resume on their own paths, so this line serves full success and
        // any exception caught after parsing began.
        this.continuation.resumeWith(ListenableWorker.Result.success());
    }
}
