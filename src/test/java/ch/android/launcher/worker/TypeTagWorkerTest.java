/*
 * Runs the type-tag worker once, outside WorkManager, against a local StandInServer. It checks the
 * preferences the worker leaves behind and the hot-words SDK it starts. The request, the server's
 * answer, the stored search URL and tags, and the SDK config follow one another in that order. The
 * preferences and the SDK config both arrive asynchronously, so the test polls for each before
 * reading it.
 */
package ch.android.launcher.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import hotwords.HotwordsSdk;
import standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The type-tag worker asks the stand-in's type-tag route and keeps the search URL and the tags it answers; the hot-words SDK then starts with the user's ids. */
@RunWith(RobolectricTestRunner.class)
public class TypeTagWorkerTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void workerStoresTheTypeTags() throws Exception {
        StandInServer server = StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The parameters are built by hand, with empty input, no tags and single-thread executors,
        // so startWork can run without WorkManager being initialised.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(), null, null);
        // The 20-second limit on get turns a hung request into a TimeoutException rather than a
        // test that never ends.
        assertEquals(ListenableWorker.Result.success(), new YahooTypeTagWorker(context, params).startWork().get(20, TimeUnit.SECONDS));

        // The first request logged on the type-tag route must ask for sun=organic.
        String query = server.received("/typetag/spectrum").get(0).query;
        assertTrue(query, query.contains("sun=organic"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Polls up to 40 times, 50 ms apart (about 2 seconds), until the hot-word tag, used here
        // as the last key, appears.
        for (int i = 0; i < 40 && !prefs.contains("hotword_type_tag"); i++) Thread.sleep(50); // written with apply()
        // The stored search base URL must point at the server, so later searches are sent there.
        assertTrue(prefs.getString("yahoo_search_base_url_pref", ""), prefs.getString("yahoo_search_base_url_pref", "").startsWith(server.baseUrl()));
        assertTrue(prefs.getString("partner_type_tag", "").startsWith("organic_"));
        // The hot-word tag is the partner tag with an hw_ prefix; for example, organic_x gives
        // hw_organic_x.
        assertEquals("hw_" + prefs.getString("partner_type_tag", ""), prefs.getString("hotword_type_tag", ""));
        // The answer starts the hot-words SDK (AnalyticsParams → HotwordsManager.initialize): its requests carry the user.
        for (int i = 0; i < 100 && (HotwordsSdk.appConfig == null || HotwordsSdk.appConfig.getUid() == null); i++) Thread.sleep(50);
        // The SDK must carry the same user and device ids that are kept in the default
        // preferences.
        assertEquals(prefs.getString("unique_user_id", null), HotwordsSdk.appConfig.getUid());
        assertEquals(prefs.getString("unique_device_id", null), HotwordsSdk.appConfig.getDuid());
    }
}
