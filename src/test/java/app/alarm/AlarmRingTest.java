package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Lets the receiver's coroutines and the IO work end (also used by the other alarm tests). */
    static void settle() throws InterruptedException {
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

        long at = System.currentTimeMillis() + 60_000L;
        scheduler.scheduleAlarm(app, alarm, at);
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(at, scheduled.getTriggerAtMs());
        Intent fire = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals(AlarmReceiver.ACTION_ALERT, fire.getAction());

        app.sendBroadcast(fire);
        settle();
        Intent ring = shadowOf(app).getNextStartedService();
        assertEquals(AlarmRinger.class.getName(), ring.getComponent().getClassName());
        assertEquals(7, ring.getIntExtra("alarm_id", -1));

        app.sendBroadcast(new Intent(AlarmReceiver.ACTION_DISMISS).setClass(app, AlarmReceiver.class)
                .putExtra("alarm_id", 7).putExtra("repeat_alarm", false));
        settle();
        JobSpec read = (JobSpec) ((com.app.retrofit.network.response.Either)
                offMain(() -> graph.getAlarmByIdProvider.get().runSuspended(7, null))).successValue();
        assertFalse(read.isEnabled);
    }
}
