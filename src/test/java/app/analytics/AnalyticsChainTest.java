package app.analytics;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.connectivity.CommonUtils;
import app.work.StartupAnalytics;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The analytics chain the app starts (LawnchairApp): an event is stored in analytics_event_database, sent as a pixel
 * GET to the remote-config analytics_base_url (the stand-in server), then deleted from the database; after a send,
 * events wait in the database for the sync interval.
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

    /** Runs the main looper until the stand-in server has an analytics request: the app start's device event (app.work.StartupAnalytics). */
    private static List<StandInServer.Request> awaitDeviceEvent(StandInServer server) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        List<StandInServer.Request> got;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            got = server.received("/analytics/");
        } while (got.isEmpty() && System.currentTimeMillis() < end);
        assertEquals(1, got.size());
        assertTrue(got.get(0).query, got.get(0).query.contains("event_name=device"));
        return got;
    }

    @Test
    public void theStartsDeviceEventReachesStandInServerAndLeavesTheDatabase() throws Exception {
        String query = awaitDeviceEvent(StandInServer.start()).get(0).query;
        assertTrue(query, query.contains("application_id=ch.android.launcher"));
        assertTrue(query, query.contains("android_api_level=35"));
        assertTrue(query, query.contains("eventID="));
        assertEquals(0, storedRows(2_000, "event_name=device"));
    }

    @Test
    public void anEventWithinTheSyncIntervalStaysCachedUnsent() throws Exception {
        StandInServer server = StandInServer.start();
        awaitDeviceEvent(server);
        CommonUtils.trackEvent("chain_test", "v1", null, null, null, null);
        assertEquals(1, storedRows(2_000, "event_name=chain_test"));
        assertEquals(1, storedRows(0, "strvalue=v1"));
        assertEquals(1, server.received("/analytics/").size());
    }

    @Test
    public void theStartAfterAnUpdateTracksUpdateSuccessAndNotTheDeviceAgain() throws Exception {
        StandInServer server = StandInServer.start();
        awaitDeviceEvent(server);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("2.18.0", prefs.getString("app_vern", null));
        // The next start after an update from 2.17.0 (code 5).
        prefs.edit().putInt("app_version_code", 5).putString("app_vern", "2.17.0").commit();
        StartupAnalytics.run(RuntimeEnvironment.getApplication());
        assertEquals(1, storedRows(2_000, "event_name=UpdateSuccess"));
        assertEquals(1, storedRows(0, "strvalue=2.17.0-%3E2.18.0"));
        assertEquals(5, prefs.getInt("prev_app_vern_code", 0));
        assertEquals(0, storedRows(0, "event_name=device"));
        assertEquals(1, server.received("/analytics/").size());
    }
}
