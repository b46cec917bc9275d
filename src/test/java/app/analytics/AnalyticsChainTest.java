package app.analytics;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;

import java.util.List;

import app.ads.AdConfig;
import app.ads.AdUtils;
import app.connectivity.CommonUtils;
import app.work.StartupAnalytics;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The analytics chain the app starts (LawnchairApp): an event is stored in analytics_event_database, sent as a pixel
 * GET to the remote-config analytics_base_url (the stand-in server), then deleted from the database; after a send,
 * events wait in the database for the sync interval. The start also keeps a user id and the server's time as the
 * install time.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsChainTest {

    /** The pixel URLs still stored, after the main looper has run for {@code millis}. */
    private static int storedRows(long millis, String like) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("analytics_event_database").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM AnalyticsEventEntity WHERE pixel LIKE ?",
                new String[] {"%" + like + "%"})) {
            c.moveToFirst();
            return (int) c.getLong(0);
        } finally {
            db.close();
        }
    }

    @BeforeClass
    public static void freshServer() throws Exception {
        StandInServer.stop();
        StandInServer.start();
    }

    /** Each test's app start (before its @Before) sends to a server that has received nothing yet. */
    @After
    public void nextServer() throws Exception {
        freshServer();
    }

    /**
     * Runs the main looper until the stand-in server has an analytics request: the first event of the app's start, the
     * device event (app.work.StartupAnalytics) or the server-time fetch's (ServerTimeFetcher).
     */
    private static List<StandInServer.Request> awaitStartEvent(StandInServer server) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        List<StandInServer.Request> got;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            got = server.received("/analytics/");
        } while (got.isEmpty() && System.currentTimeMillis() < end);
        assertTrue(got.get(0).query, got.get(0).query.matches(".*event_name=(device|server_time_api_\\w+)&.*"));
        return got;
    }

    @Test
    public void theStartsFirstEventReachesStandInServerAndLeavesTheDatabase() throws Exception {
        String query = awaitStartEvent(StandInServer.start()).get(0).query;
        assertTrue(query, query.contains("api_level=35"));
        assertTrue(query, query.contains("eventID="));
        assertEquals(0, storedRows(2_000, query.replaceAll(".*(event_name=\\w+&).*", "$1")));
    }

    @Test
    public void theStartKeepsAUserIdAndTheServersTimeAsInstallTime() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && !prefs.contains("app_install_time"); i++) Thread.sleep(50);
        assertEquals(1, StandInServer.start().received("/api/getServerTime").size());
        long installTime = prefs.getLong("app_install_time", 0);
        assertTrue(installTime > System.currentTimeMillis() - 60_000 && installTime <= System.currentTimeMillis());
        assertEquals(36, prefs.getString("unique_user_id", "").length());
        assertTrue(!prefs.getString("unique_user_id", "").equals(prefs.getString("unique_device_id", "")));
    }

    @Test
    public void anEventWithinTheSyncIntervalStaysCachedUnsent() throws Exception {
        StandInServer server = StandInServer.start();
        awaitStartEvent(server);
        storedRows(2_000, "");
        int sent = server.received("/analytics/").size();
        CommonUtils.trackEvent("chain_test", "v1", null, null, null, null);
        assertEquals(1, storedRows(2_000, "event_name=chain_test"));
        assertEquals(1, storedRows(0, "strvalue=v1"));
        assertEquals(sent, server.received("/analytics/").size());
    }

    @Test
    public void theStartAfterAnUpdateTracksUpdateSuccessAndNotTheDeviceAgain() throws Exception {
        StandInServer server = StandInServer.start();
        awaitStartEvent(server);
        int devices = storedRows(2_000, "event_name=device");
        int sent = server.received("/analytics/").size();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("2.18.0", prefs.getString("app_vern", null));
        // The next start after an update from 2.17.0 (code 5).
        prefs.edit().putInt("app_version_code", 5).putString("app_vern", "2.17.0").commit();
        StartupAnalytics.run(RuntimeEnvironment.getApplication());
        assertEquals(1, storedRows(2_000, "event_name=UpdateSuccess"));
        assertEquals(1, storedRows(0, "strvalue=2.17.0-%3E2.18.0"));
        assertEquals(5, prefs.getInt("prev_app_vern_code", 0));
        assertEquals(devices, storedRows(0, "event_name=device"));
        assertEquals(sent, server.received("/analytics/").size());
    }

    @Test
    public void aBannersPaidEventSendsTheAdRevenueEventToTheServer() throws Exception {
        StandInServer server = StandInServer.start();
        awaitStartEvent(server);
        storedRows(2_000, "");
        AdConfig banner = new AdConfig("clock_tab", new AdSize[] {AdSize.BANNER}, "paid_unit", false, "Clock", false, 0);
        AdUtils.loadAdIntoContainer(new FrameLayout(RuntimeEnvironment.getApplication()), banner, false, true, false, false);
        // More events than analytics_cache_size (20) send the cache at once.
        for (int i = 0; i <= 20; i++) banner.adView.firePaidEvent(new AdValue(1, "USD", 5000));
        String query = "";
        for (long end = System.currentTimeMillis() + 20_000; query.isEmpty() && System.currentTimeMillis() < end; ) {
            storedRows(50, "");
            query = server.received("/analytics/").stream().map(r -> r.query)
                    .filter(q -> q.contains("ad_unit_id=paid_unit")).findFirst().orElse("");
        }
        assertTrue(query, query.matches(".*event_name=ad_impression&.*") && query.contains("strvalue2=USD"));
        storedRows(2_000, "");
    }
}
