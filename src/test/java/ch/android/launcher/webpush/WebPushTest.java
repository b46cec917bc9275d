/*
 * Runs PushNotificationService under Robolectric against a local StandInServer and checks both
 * halves of push handling. First, a new token produces a subscription request. Second, a messaging
 * event produces one notification whose content intent and single action each open a link. Data
 * flows from intent to service, then to the server or the notification manager, then to
 * NotificationHandlerReceiver, and finally to a started activity. The service works off the main
 * thread, so each check goes through waitFor. The proxy properties set for the test are JVM-wide,
 * so they are cleared after it along with the server.
 */
package ch.android.launcher.webpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.Map;

import ch.android.launcher.firebase.PushNotificationService;
import com.google.firebase.messaging.FirebaseMessagingService;
import standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Web push: a new messaging token subscribes at the stand-in with the device's info; a pushed message shows a notification whose click and button open their links. */
@RunWith(RobolectricTestRunner.class)
public class WebPushTest {

    /**
     * Clearing the proxy properties keeps later tests in the same JVM from routing their HTTP
     * through a server that has stopped.
     */
    @After
    public void stop() {
        StandInServer.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 seconds), idling the main looper each round so
     * posted callbacks can run. It returns quietly on timeout, so the assertion that follows is
     * what reports the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tokenSubscribesAndAPushedMessageOpensItsLink() throws Exception {
        StandInServer server = StandInServer.start();
        // The IP lookup's host is reached through the stand-in.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The IP lookup's plain HTTP goes through the proxy set here, which is why the
        // subscription's cip field is expected to be the loopback address.
        System.setProperty("http.proxyPort", "8089");
        Application app = RuntimeEnvironment.getApplication();
        // The user id the app's start made (AnalyticsInitializer).
        String userId = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("unique_user_id", "");
        // A length of 36 matches the canonical text form of a UUID. The id must exist before the
        // token arrives, because the subscription's tags are expected to contain it.
        assertEquals(36, userId.length());

        // ACTION_NEW_TOKEN with a "token" extra is the intent FirebaseMessagingService turns into
        // onNewToken; startCommand delivers it to the freshly created service.
        Robolectric.buildService(PushNotificationService.class,
                new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-1")).create().startCommand(0, 1);
        // The server keys subscriptions by token, so the wait ends as soon as "tok-1" has been
        // posted.
        waitFor(() -> server.subscriptions().containsKey("tok-1"));
        Map<String, String> subscription = server.subscriptions().get("tok-1");
        assertEquals("127.0.0.1", subscription.get("cip"));
        // The tags string doubles as the failure message, so a mismatch shows exactly what was
        // sent.
        assertTrue(subscription.get("tags"), subscription.get("tags").contains(userId));

        // The extras become the message's data: a title, a body, the click link, postback data,
        // and a JSON array of widgets. Here the array holds one BUTTON, which should become the
        // notification's only action.
        Robolectric.buildService(PushNotificationService.class, new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("notificationId", "41").putExtra("title", "Hello").putExtra("message", "A pushed message")
                .putExtra("redirectTo", "https://example.com/news").putExtra("postBackData", "pb")
                .putExtra("widgetsJson", "[{\"type\":\"BUTTON\",\"text\":\"Open\",\"redirectTo\":\"https://example.com/more\"}]")).create().startCommand(0, 2);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // One message must give exactly one notification, carrying its title and one action per
        // button widget.
        assertEquals(1, shown.size());
        assertEquals("Hello", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, shown.get(0).actions.length);

        // The content intent is not fired. Its saved intent goes straight to
        // NotificationHandlerReceiver, which must cancel the notification and open the click link
        // as ACTION_VIEW.
        new NotificationHandlerReceiver().onReceive(app, shadowOf(shown.get(0).contentIntent).getSavedIntent());
        waitFor(() -> shadowOf(manager).getAllNotifications().isEmpty());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/news", opened.getDataString());

        // The button's tap is a broadcast to NotificationHandlerReceiver, which opens the button's link.
        shown.get(0).actions[0].actionIntent.send();
        // send() delivers asynchronously, so the wait uses peek, which leaves the intent in place
        // for the getNextStartedActivity call that follows.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("https://example.com/more", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
