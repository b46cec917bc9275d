/*
 * Three Robolectric tests drive an alarm end to end through the app's DataComponent. Each stores
 * the alarm, gets it scheduled and broadcasts the ACTION_ALERT intent held by the shadow
 * AlarmManager, as the system would at trigger time. They then check the started AlarmRinger, the
 * posted notifications and the alarm activities. The two locked-screen tests read alarms from the
 * AlarmManager of the graph's own context. offMain and settle are package-private so the other
 * alarm tests share them.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import alarm.AlarmScheduler;
import app.model2.JobSpec;
import com.welrovan.android.fenlerix.receiver.AlarmReceiver;
import com.welrovan.android.fenlerix.service.AlarmRinger;
import components.DataComponent;
import util.android.ComponentLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** An alarm scheduled through the app's graph fires AlarmReceiver, which starts the ringer; Dismiss turns a one-off alarm off. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRingTest {

    /** Runs a use case off the main thread, as Room refuses the main thread (also used by the other alarm tests). */
    static Object offMain(Callable<Object> call) throws Exception {
        // Each call blocks on a fresh single-thread executor and returns the use case's result as
        // Object; callers cast it to Either. An exception inside the call surfaces from get as an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Lets the receiver's coroutines and the IO work end (also used by the other alarm tests). */
    static void settle() throws InterruptedException {
        // Waits a fixed ten rounds of 100 ms with a looper drain each (about 1 s), so work that
        // takes longer is not awaited.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scheduledAlarmRingsAndDismissTurnsItOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        DataComponent graph = (DataComponent) ComponentLocator.Companion.getAppComponent(app);
        AlarmScheduler scheduler = graph.alarmScheduler();
        JobSpec alarm = new JobSpec(7, "Wake up", true, false, 6, 30, 0L, 0, 0, true, false, null, 5, 0, 0, 80, 30,
                TimeUnit.SECONDS);
        offMain(() -> graph.insertAlarmProvider.get().runSuspended(alarm, null));

        // Sixty seconds ahead; the shadow's next scheduled alarm must carry exactly this trigger
        // time.
        long at = System.currentTimeMillis() + 60_000L;
        scheduler.scheduleAlarm(app, alarm, at);
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(at, scheduled.getTriggerAtMs());
        // getSavedIntent reads the Intent wrapped in the PendingIntent, and its action must be
        // ACTION_ALERT.
        Intent fire = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals(AlarmReceiver.ACTION_ALERT, fire.getAction());

        app.sendBroadcast(fire);
        settle();
        // The receiver must have started AlarmRinger with alarm_id 7; the default of -1 makes a
        // missing extra fail.
        Intent ring = shadowOf(app).getNextStartedService();
        assertEquals(AlarmRinger.class.getName(), ring.getComponent().getClassName());
        assertEquals(7, ring.getIntExtra("alarm_id", -1));

        // repeat_alarm false marks the alarm as one-off, so Dismiss must leave it stored with
        // isEnabled false.
        app.sendBroadcast(new Intent(AlarmReceiver.ACTION_DISMISS).setClass(app, AlarmReceiver.class)
                .putExtra("alarm_id", 7).putExtra("repeat_alarm", false));
        settle();
        JobSpec read = (JobSpec) ((com.app.retrofit.network.response.Either)
                offMain(() -> graph.getAlarmByIdProvider.get().runSuspended(7, null))).successValue();
        assertFalse(read.isEnabled);
    }

    @Test
    public void lockedRepeatingRingShowsItsDayAndDismissOpensThePostDismissScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A locked keyguard sends the ring through the notification's full-screen intent, which
        // the test opens below.
        shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(true);
        DataComponent graph = (DataComponent) ComponentLocator.Companion.getAppComponent(app);
        java.util.Calendar ring = java.util.Calendar.getInstance();
        ring.add(java.util.Calendar.MINUTE, 2);
        // Repeats on the ring's weekday and the day after tomorrow (DaysOfWeek bit 0 is Sunday).
        int days = (1 << (ring.get(java.util.Calendar.DAY_OF_WEEK) - 1)) | (1 << ((ring.get(java.util.Calendar.DAY_OF_WEEK) + 1) % 7));
        // A ring on Tuesday gives DAY_OF_WEEK 3, so days sets bit 2 and bit (3 + 1) % 7 = 4,
        // Thursday. On Saturday (7) the second bit is 8 % 7 = 1, Monday. Both bits come from ring,
        // so a two-minute add that crosses midnight still matches.
        JobSpec alarm = new JobSpec(8, "Gym", true, false, ring.get(java.util.Calendar.HOUR_OF_DAY),
                ring.get(java.util.Calendar.MINUTE), 0L, -1, days, false, true, null, 5, 0, 0, 80, 30, TimeUnit.SECONDS);
        offMain(() -> graph.insertAlarmProvider.get().runSuspended(alarm, null));
        // The scheduler keeps the context of the graph, which outlives a test within this JVM.
        ShadowAlarmManager alarms = shadowOf(graph.contextProvider.get().getSystemService(AlarmManager.class));
        // loadAlarms is a suspend function, so Java reaches it through runBlocking on an offMain
        // worker; it sets the stored alarms into AlarmManager.
        offMain(() -> kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> graph.alarmScheduler().loadAlarms((kotlin.coroutines.Continuation) c)));
        // The ring itself, not the upcoming-alarm notice that may be scheduled before it.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            // Every ACTION_ALERT entry found is broadcast, not only the first.
            if (AlarmReceiver.ACTION_ALERT.equals(shadowOf(a.operation).getSavedIntent().getAction())) {
                app.sendBroadcast(shadowOf(a.operation).getSavedIntent());
            }
        }
        settle();
        android.app.NotificationManager notifications = app.getSystemService(android.app.NotificationManager.class);
        // Expects the ringing notice to be the first active notification; its fullScreenIntent
        // opens FullScreenAlertActivity.
        Intent screen = shadowOf(notifications.getActiveNotifications()[0].getNotification().fullScreenIntent).getSavedIntent();
        com.welrovan.android.fenlerix.presentation.alarm.ui.FullScreenAlertActivity alert = org.robolectric.Robolectric
                .buildActivity(com.welrovan.android.fenlerix.presentation.alarm.ui.FullScreenAlertActivity.class, screen).setup().get();
        settle();
        // The subtitle must equal the ring's date as "MMM d" in the default locale, such as "Mar
        // 4".
        assertEquals(new java.text.SimpleDateFormat("MMM d").format(ring.getTime()), alert.getBinding().subtitleText.getText().toString());

        alert.getBinding().cardTop.performClick();
        settle();
        assertTrue(alert.isFinishing());
        // After the cardTop dismiss, the single notification left must be the one whose
        // full-screen intent opens PostAlarmDismissActivity.
        assertEquals("only the post-dismiss screen's notification is left", 1, notifications.getActiveNotifications().length);
        assertEquals(com.welrovan.android.fenlerix.presentation.alarm.ui.PostAlarmDismissActivity.class.getName(),
                shadowOf(notifications.getActiveNotifications()[0].getNotification().fullScreenIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void snoozeThenDismissFromTheRingingNotificationLeaveNoTimesUpNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(true);
        DataComponent graph = (DataComponent) ComponentLocator.Companion.getAppComponent(app);
        JobSpec alarm = new JobSpec(9, "Run", true, false, 6, 30, 0L, 0, 0, false, false, null, 5, 0, 0, 80, 30,
                TimeUnit.SECONDS);
        offMain(() -> graph.insertAlarmProvider.get().runSuspended(alarm, null));
        // The scheduler keeps the context of the graph, which outlives a test within this JVM.
        graph.alarmScheduler().scheduleAlarm(graph.contextProvider.get(), alarm, System.currentTimeMillis() + 60_000L);
        // Both the schedule above and these lookups use the graph context's AlarmManager, so they
        // see the same alarms.
        ShadowAlarmManager alarms = shadowOf(graph.contextProvider.get().getSystemService(AlarmManager.class));
        android.app.NotificationManager notifications = app.getSystemService(android.app.NotificationManager.class);
        // Rings locked, snoozed from the ringing notification; rings again at the snooze time, dismissed from it.
        for (int button : new int[] {com.welrovan.android.fenlerix.R.id.snoozeBtn, com.welrovan.android.fenlerix.R.id.dismissBtn}) {
            // Keeps the last ACTION_ALERT found. The first round fires the scheduled ring; the
            // second fires the ring set by the snooze from the first.
            Intent fire = null;
            for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
                if (AlarmReceiver.ACTION_ALERT.equals(shadowOf(a.operation).getSavedIntent().getAction())) fire = shadowOf(a.operation).getSavedIntent();
            }
            app.sendBroadcast(fire);
            settle();
            // startCommand(0, 1) runs onStartCommand on the service built from the started intent,
            // which posts the foreground ringing notification.
            org.robolectric.android.controller.ServiceController<AlarmRinger> ringer = org.robolectric.Robolectric
                    .buildService(AlarmRinger.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            settle();
            android.app.Notification ringing = shadowOf(ringer.get()).getLastForegroundNotification();
            // Inflates the notification's contentView and clicks snoozeBtn in the first round,
            // dismissBtn in the second, firing their PendingIntents.
            ringing.contentView.apply(app, new android.widget.FrameLayout(app)).findViewById(button).performClick();
            settle();
            // The ringer is destroyed so the next round builds a fresh one from the newly started
            // service.
            ringer.destroy();
        }
        // Setting up the post-dismiss activity lets its own work run before the notifications are
        // checked.
        org.robolectric.Robolectric.buildActivity(com.welrovan.android.fenlerix.presentation.alarm.ui.PostAlarmDismissActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        settle();
        // No active notification may have the time_up string as its title.
        for (android.service.notification.StatusBarNotification n : notifications.getActiveNotifications()) {
            assertFalse("a \"Time's up\" notification is left", app.getString(com.welrovan.android.fenlerix.R.string.time_up)
                    .equals(n.getNotification().extras.getString(android.app.Notification.EXTRA_TITLE)));
        }
    }
}
