package app.analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.connectivity.CommonUtils;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The analytics chain the app starts (LawnchairApp): an event from CommonUtils.trackEvent is stored in
 * analytics_event_database, sent as a pixel GET to the remote-config analytics_base_url (the stand-in server),
 * then deleted from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsChainTest {

    /** Runs the main looper until the stand-in server has more than {@code count} analytics requests. */
    private static List<StandInServer.Request> awaitMoreThan(StandInServer server, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        List<StandInServer.Request> got;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            got = server.received("/analytics/");
        } while (got.size() <= count && System.currentTimeMillis() < end);
        return got;
    }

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

    @Test
    public void trackedEventReachesStandInServerAndLeavesTheDatabase() throws Exception {
        StandInServer server = StandInServer.start();
        int before = server.received("/analytics/").size();
        CommonUtils.trackEvent("chain_test", "v1", null, null, null, null);
        List<StandInServer.Request> got = awaitMoreThan(server, before);
        assertTrue("no pixel request reached the stand-in server", got.size() > before);
        String query = got.get(got.size() - 1).query;
        assertTrue(query, query.contains("event_name=chain_test"));
        assertTrue(query, query.contains("strvalue=v1"));
        assertTrue(query, query.contains("eventID="));
        assertEquals(0, storedRows(2_000, "event_name=chain_test"));
    }

    @Test
    public void secondEventWithinSyncIntervalStaysCachedUnsent() throws Exception {
        StandInServer server = StandInServer.start();
        int before = server.received("/analytics/").size();
        CommonUtils.trackEvent("chain_first", null, null, null, null, null);
        assertTrue(awaitMoreThan(server, before).size() > before);
        assertEquals(0, storedRows(2_000, "event_name=chain_first"));
        int sent = server.received("/analytics/").size();
        CommonUtils.trackEvent("chain_second", null, null, null, null, null);
        assertEquals(1, storedRows(2_000, "event_name=chain_second"));
        assertEquals(sent, server.received("/analytics/").size());
    }
}
