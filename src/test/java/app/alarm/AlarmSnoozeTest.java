/*
 * One long test uses five helpers. repeatingAlarm builds the alarm, graphWithAlarm grants
 * notifications and stores it, and scheduledAlert finds the ACTION_ALERT entry in AlarmManager.
 * assertRepeatTime checks that a trigger time falls on the alarm's hour, minute and one of its
 * days. fireAndRing broadcasts the alert and runs the ringer it starts. The steps must run in
 * order, since each answer (snooze, dismiss, reboot) changes what AlarmManager holds for the next.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import alarm.AlarmScheduler;
import app.alarm.ui.AlarmItemView;
import app.model2.JobSpec;
import app.model2.Slot;
import com.app.retrofit.network.response.Either;
import com.welrovan.android.fenlerix.presentation.alarm.ui.FullScreenAlertActivity;
import com.welrovan.android.fenlerix.presentation.alarm.ui.PostAlarmDismissActivity;
import com.welrovan.android.fenlerix.receiver.AlarmReceiver;
import com.welrovan.android.fenlerix.receiver.BootCompletedReceiver;
import com.welrovan.android.fenlerix.service.AlarmRinger;
import components.DataComponent;
import util.android.ComponentLocator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * A repeating alarm (two days) rings, is snoozed from the full-screen alert, rings again at the
 * snooze time and is dismissed from the draw-over card to PostAlarmDismissActivity; after a reboot
 * BootCompletedReceiver schedules it again. (One test: the app's graph lives in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmSnoozeTest {

    /**
     * The one alarm id, used for storing, the snooze lookup and each alarm_id extra check.
     */
    private static final int ID = 11;

    /** The alarm broadcast AlarmManager holds (not the upcoming-alarm alert). */
    private static ShadowAlarmManager.ScheduledAlarm scheduledAlert(Application app) {
        // Returns the first ACTION_ALERT entry, or null when none is held; the reboot step checks
        // for that null.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (AlarmReceiver.ACTION_ALERT.equals(shadowOf(a.operation).getSavedIntent().getAction())) return a;
        }
        return null;
    }

    /** Today and the day after tomorrow, at two hours from now (daysofweek bits, Sunday = bit 0). */
    private static JobSpec repeatingAlarm() {
        // "Today" is the weekday two hours from now. At Friday 23:00 that is Saturday, so today is
        // 6 and the second bit is (6 + 2) % 7 = 1, Monday.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, 2);
        int today = at.get(Calendar.DAY_OF_WEEK) - 1;
        int days = (1 << today) | (1 << ((today + 2) % 7));
        // The hour, minute and days go in as the fifth, sixth and ninth arguments;
        // assertRepeatTime reads them back as initialDelay, backoffDelay and maxRetries.
        return new JobSpec(ID, "Gym", true, false, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), 0L, 0, days,
                false, true, null, 5, 0, 0, 80, 0, TimeUnit.SECONDS);
    }

    private static DataComponent graphWithAlarm(Application app, JobSpec alarm) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        DataComponent graph = (DataComponent) ComponentLocator.Companion.getAppComponent(app);
        AlarmRingTest.offMain(() -> graph.insertAlarmProvider.get().runSuspended(alarm, null));
        return graph;
    }

    /**
     * A Monday trigger has DAY_OF_WEEK 2, so maxRetries must have bit 1 set. Hour and minute must
     * equal the stored fields, and the time must lie ahead.
     */
    private static void assertRepeatTime(JobSpec alarm, long triggerAt) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(triggerAt);
        assertTrue(triggerAt > System.currentTimeMillis());
        assertEquals(alarm.initialDelay, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(alarm.backoffDelay, c.get(Calendar.MINUTE));
        assertTrue((alarm.maxRetries & (1 << (c.get(Calendar.DAY_OF_WEEK) - 1))) != 0);
    }

    /** Fires the scheduled alert, runs the ringer it starts and answers it. */
    private static ServiceController<AlarmRinger> fireAndRing(Application app) throws Exception {
        // An alert must already be scheduled, or scheduledAlert gives null and this throws.
        app.sendBroadcast(shadowOf(scheduledAlert(app).operation).getSavedIntent());
        AlarmRingTest.settle();
        Intent ring = shadowOf(app).getNextStartedService();
        assertEquals(AlarmRinger.class.getName(), ring.getComponent().getClassName());
        assertEquals(ID, ring.getIntExtra("alarm_id", -1));
        // startCommand(0, 1) runs onStartCommand, so the ringer posts its foreground notification
        // before the test reads it.
        ServiceController<AlarmRinger> ringer = Robolectric.buildService(AlarmRinger.class, ring).create().startCommand(0, 1);
        AlarmRingTest.settle();
        return ringer;
    }

    @Test
    public void ringSnoozeRingAgainDismissThenBoot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobSpec alarm = repeatingAlarm();
        DataComponent graph = graphWithAlarm(app, alarm);
        AlarmScheduler scheduler = graph.alarmScheduler();
        // loadAlarms is suspending, so it is run through runBlocking off the main thread; the
        // first alert it sets must match the alarm's own time.
        AlarmRingTest.offMain(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> scheduler.loadAlarms(cont)));
        assertRepeatTime(alarm, scheduledAlert(app).getTriggerAtMs());

        // Ring: the ringer's notification opens the full-screen alert; snooze there.
        ServiceController<AlarmRinger> ringer = fireAndRing(app);
        Notification ringing = shadowOf(ringer.get()).getLastForegroundNotification();
        assertNotNull(ringing);
        Intent alert = shadowOf(ringing.contentIntent).getSavedIntent();
        assertEquals(FullScreenAlertActivity.class.getName(), alert.getComponent().getClassName());
        // Over the lock screen (Robolectric's requestDismissKeyguard takes no null callback when unlocked).
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setKeyguardLocked(true);
        FullScreenAlertActivity screen = Robolectric.buildActivity(FullScreenAlertActivity.class, alert).setup().get();
        shadowOf(keyguard).setKeyguardLocked(false);
        AlarmRingTest.settle();
        assertEquals("Gym", screen.getBinding().detailText.getText().toString());
        // Taken just before the tap, so it bounds the snooze time below.
        long before = System.currentTimeMillis();
        screen.getBinding().snooze.performClick();
        AlarmRingTest.settle();
        assertTrue(screen.isFinishing());
        ringer.destroy();

        Slot snooze = (Slot) ((Either) AlarmRingTest.offMain(() -> graph.getSnoozeByAlarmProvider.get().runSuspended(ID, null))).successValue();
        assertNotNull(snooze);
        // With before at 10:00:00.000, the snooze must fall at or after 10:05:00 and before
        // 10:06:00.
        assertTrue(snooze.timestamp >= before + 5 * 60_000L && snooze.timestamp < before + 6 * 60_000L);
        ShadowAlarmManager.ScheduledAlarm again = scheduledAlert(app);
        // The snooze replaces the held alert: its trigger is the snooze time and it still carries
        // alarm id 11.
        assertEquals(snooze.timestamp, again.getTriggerAtMs());
        assertEquals(ID, shadowOf(again.operation).getSavedIntent().getIntExtra("alarm_id", -1));

        // Rings again at the snooze time; dismiss from the draw-over card.
        ShadowSettings.setCanDrawOverlays(true);
        // With overlay drawing allowed, the ringer adds an AlarmItemView to the WindowManager; the
        // loop keeps the last one added.
        ringer = fireAndRing(app);
        View card = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v instanceof AlarmItemView) card = v;
        }
        assertNotNull(card);
        // The card's dismiss must start PostAlarmDismissActivity, which is set up so its own work
        // runs before the checks.
        card.findViewById(ch.android.launcher.R.id.alarm_alert_dismiss).performClick();
        AlarmRingTest.settle();
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(PostAlarmDismissActivity.class.getName(), post.getComponent().getClassName());
        ringer.destroy();
        Robolectric.buildActivity(PostAlarmDismissActivity.class, post).setup();
        AlarmRingTest.settle();

        // The snooze is gone, the alarm stays on and is set for its next day.
        assertEquals(null, ((Either) AlarmRingTest.offMain(() -> graph.getSnoozeByAlarmProvider.get().runSuspended(ID, null))).successValue());
        // A repeating alarm stays enabled after Dismiss, and its next alert must again match its
        // hour, minute and days.
        JobSpec read = (JobSpec) ((Either) AlarmRingTest.offMain(() -> graph.getAlarmByIdProvider.get().runSuspended(ID, null))).successValue();
        assertTrue(read.isEnabled);
        assertRepeatTime(alarm, scheduledAlert(app).getTriggerAtMs());

        // A reboot empties AlarmManager; BOOT_COMPLETED sets the repeating alarm again.
        AlarmScheduler.cancelScheduledAlarm(app);
        // cancelScheduledAlarm leaves no ACTION_ALERT held, as after a reboot, so the restored
        // entry can only come from BootCompletedReceiver.
        assertEquals(null, scheduledAlert(app));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootCompletedReceiver.class));
        AlarmRingTest.settle();
        ShadowAlarmManager.ScheduledAlarm restored = scheduledAlert(app);
        assertNotNull(restored);
        assertRepeatTime(alarm, restored.getTriggerAtMs());
        assertEquals(ID, shadowOf(restored.operation).getSavedIntent().getIntExtra("alarm_id", -1));
    }
}
