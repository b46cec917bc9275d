/*
 * Runs under Robolectric against the app's own component graph. Alarms are stored through
 * insertAlarmProvider before any broadcast, so AlarmReceiver can load them by id. Each test then
 * sends the broadcast a notification button would send, waits with AlarmRingTest.settle and checks
 * the result two ways: through the graph's snooze and alarm lookups, and through the shadow
 * NotificationManager. The weather test starts StandInServer with a location in a system property
 * and polls the screen's temperature view until the asynchronous load lands.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.retrofit.network.response.Either;
import com.welrovan.android.fenlerix.presentation.alarm.ui.PostAlarmDismissActivity;
import com.welrovan.android.fenlerix.receiver.AlarmReceiver;

import app.model2.JobSpec;
import components.DataComponent;
import util.android.ComponentLocator;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ch.android.launcher.R;
import standin.StandInServer;

/**
 * The post-dismiss screen greets, shows the time and loads the weather of the device's place (the
 * stand-in's IP lookup and currentWeather) into its bound views; the snooze notification's Stop drops the snooze.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmNotificationTest {

    @Test
    public void postDismissScreenShowsTheWeather() throws Exception {
        // The property is set before StandInServer.start so the location it serves carries this
        // place name, which the place view must start with.
        System.setProperty("standin.location", "47.37,8.54,Zurich,CH");
        StandInServer.start();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostAlarmDismissActivity.class);
        PostAlarmDismissActivity screen = Robolectric.buildActivity(PostAlarmDismissActivity.class, open).setup().get();
        TextView temperature = screen.findViewById(R.id.post_alarm_temperature);
        // Polls at most 150 times, 100 ms apart (about 15 s), draining the main looper each round
        // so posted UI updates run; it stops early once the text ends in °F.
        for (int i = 0; i < 150 && !temperature.getText().toString().endsWith("°F"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Accepts an optional minus and digits before °F, as in "72°F" or "-3°F"; the message
        // shows the real text when it fails.
        assertTrue(temperature.getText().toString(), temperature.getText().toString().matches("-?\\d+°F"));
        assertTrue(((TextView) screen.findViewById(R.id.post_alarm_place)).getText().toString().startsWith("Zurich"));
        assertTrue(((TextView) screen.findViewById(R.id.post_alarm_greeting)).getText().toString().startsWith("Good "));
        // Matches text such as "07:05 PM, 14 March": two-digit hour and minute, AM or PM, then a
        // day number and a word.
        assertTrue(((TextView) screen.findViewById(R.id.post_alarm_time)).getText().toString().matches("\\d\\d:\\d\\d [AP]M, \\d+ \\w+"));
        assertTrue(((TextView) screen.findViewById(R.id.post_alarm_summary)).getText().length() > 0);
    }

    @Test
    public void snoozeNotificationsStopDropsTheSnooze() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted so the receiver's notifications are posted and the shadow NotificationManager
        // can count them.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        DataComponent graph = (DataComponent) ComponentLocator.Companion.getAppComponent(app);
        JobSpec alarm = new JobSpec(9, "Run", true, false, 6, 30, 0L, 0, 0, true, false, null, 5, 0, 0, 80, 30,
                TimeUnit.SECONDS);
        AlarmRingTest.offMain(() -> graph.insertAlarmProvider.get().runSuspended(alarm, null));

        // The snooze broadcast must leave a stored snooze for alarm 9 and exactly one posted
        // notification; both are checked before Stop.
        app.sendBroadcast(new Intent(AlarmReceiver.ACTION_SNOOZE).setClass(app, AlarmReceiver.class).putExtra("alarm_id", 9));
        AlarmRingTest.settle();
        assertNotNull(((Either) AlarmRingTest.offMain(() -> graph.getSnoozeByAlarmProvider.get().runSuspended(9, null))).successValue());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());

        // What the notification's Stop button sends.
        app.sendBroadcast(new Intent(AlarmReceiver.ACTION_STOP_UPCOMING_SNOOZE).setClass(app, AlarmReceiver.class)
                .putExtra("alarm_id", 9).putExtra("notification_id", notifications.getActiveNotifications()[0].getId()));
        AlarmRingTest.settle();
        // After Stop the snooze lookup gives a null value and no notification is left.
        assertNull(((Either) AlarmRingTest.offMain(() -> graph.getSnoozeByAlarmProvider.get().runSuspended(9, null))).successValue());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void upcomingNotificationsStopTurnsAOneOffAlarmOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        DataComponent graph = (DataComponent) ComponentLocator.Companion.getAppComponent(app);
        JobSpec alarm = new JobSpec(11, "Train", true, false, 7, 5, 0L, 0, 0, true, false, null, 5, 0, 0, 80, 30,
                TimeUnit.SECONDS);
        AlarmRingTest.offMain(() -> graph.insertAlarmProvider.get().runSuspended(alarm, null));

        // alarm_time is one hour ahead (3,600,000 ms), which makes the receiver post the
        // upcoming-alarm notice.
        app.sendBroadcast(new Intent(AlarmReceiver.ACTION_UPCOMING).setClass(app, AlarmReceiver.class)
                .putExtra("alarm_id", 11).putExtra("alarm_time", System.currentTimeMillis() + 3_600_000L));
        AlarmRingTest.settle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());

        // What the notification's Stop button sends.
        app.sendBroadcast(new Intent(AlarmReceiver.ACTION_STOP_UPCOMING_ALARM).setClass(app, AlarmReceiver.class)
                .putExtra("alarm_id", 11).putExtra("notification_id", 11));
        AlarmRingTest.settle();
        // notification_id is sent as the alarm id 11. The count of 0 below holds only if the
        // notice was posted under that id.
        JobSpec stored = (JobSpec) ((Either) AlarmRingTest.offMain(() -> graph.getAlarmByIdProvider.get().runSuspended(11, null))).successValue();
        assertTrue("a one-off alarm is turned off", !stored.isEnabled);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void eachUpcomingNotificationsStopTurnsOffItsOwnAlarm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        DataComponent graph = (DataComponent) ComponentLocator.Companion.getAppComponent(app);
        // The minute argument 5 * id gives the two alarms different times, 5 and 10. Each
        // broadcast is settled before the next so both notices are posted.
        for (int id = 1; id <= 2; id++) {
            JobSpec alarm = new JobSpec(id, "Train", true, false, 7, 5 * id, 0L, 0, 0, true, false, null, 5, 0, 0, 80, 30,
                    TimeUnit.SECONDS);
            AlarmRingTest.offMain(() -> graph.insertAlarmProvider.get().runSuspended(alarm, null));
            app.sendBroadcast(new Intent(AlarmReceiver.ACTION_UPCOMING).setClass(app, AlarmReceiver.class)
                    .putExtra("alarm_id", id).putExtra("alarm_time", System.currentTimeMillis() + 3_600_000L));
            AlarmRingTest.settle();
        }
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The next step's getNotification(1) finds the first alarm's notice by its notification
        // id. Inflating its bigContentView into a spare FrameLayout and clicking stopBtn fires the
        // same PendingIntent as a real tap.
        assertEquals(2, shadowOf(notifications).size());

        // The first alarm's Stop button, tapped in its expanded notification.
        shadowOf(notifications).getNotification(1).bigContentView.apply(app, new FrameLayout(app))
                .findViewById(R.id.stopBtn).performClick();
        AlarmRingTest.settle();
        JobSpec first = (JobSpec) ((Either) AlarmRingTest.offMain(() -> graph.getAlarmByIdProvider.get().runSuspended(1, null))).successValue();
        JobSpec second = (JobSpec) ((Either) AlarmRingTest.offMain(() -> graph.getAlarmByIdProvider.get().runSuspended(2, null))).successValue();
        // Only alarm 1 goes off, which shows that each notice's Stop carries its own alarm id.
        assertFalse("the first alarm is turned off", first.isEnabled);
        assertTrue("the second alarm stays on", second.isEnabled);
    }
}
