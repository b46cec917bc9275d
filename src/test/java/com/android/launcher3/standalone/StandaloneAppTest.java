/*
 * Exercises StandaloneAppActivity through its about screen's result, its Clock tab's list, and a
 * timer that rings through TimerService and is restarted from the service's overlay. Robolectric
 * runs the activities and the service by hand: the main looper is idled past the timer's minute,
 * and the service is built from the intent the app started. runOutOneMinute is shared by the
 * restart test for both the first ring and the ring after the restart. That test grants overlay
 * permission and pauses the Choreographer, so frames do not advance the countdown while the looper
 * idles.
 */
package com.android.launcher3.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import ch.android.launcher.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ch.android.launcher.LawnchairLauncher;
import ch.android.launcher.settings.ui.CustomAboutActivity;
import com.android.launcher3.FirstRunTest;
import com.android.launcher3.Launcher;
import com.welrovan.android.fenlerix.service.TimerService;
import app.alarm.binding.CardPairBinding;
import app.fenlerix.main.ClockMainView;
import app.launcher.picker.ActionButtonsView;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The standalone clock screen: its about page, a mode change from there restarts into the launcher, and its timer's ring restarts from the overlay. */
@RunWith(RobolectricTestRunner.class)
public class StandaloneAppTest {

    @Test
    public void aModeChangeFromTheAboutPageRestartsIntoTheLauncher() throws Exception {
        StandaloneAppActivity activity = Robolectric.buildActivity(StandaloneAppActivity.class).setup().get();
        FirstRunTest.settle();
        activity.openAboutUsScreen();
        // getNextStartedActivityForResult returns the intent and request code the activity
        // started; its intent is reused below to route the answer back.
        ShadowActivity.IntentForResult about = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CustomAboutActivity.class.getName(), about.intent.getComponent().getClassName());

        // receiveResult finds the request code by matching the intent, then delivers RESULT_OK
        // with an "app_mode_change" extra set to true.
        shadowOf(activity).receiveResult(about.intent, Activity.RESULT_OK, new Intent().putExtra("app_mode_change", true));
        assertEquals(LawnchairLauncher.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // isFinishing is true only once the activity has called finish.
        assertTrue(activity.isFinishing());
    }

    /** The Clock tab, opened by the user, lists the header and the seeded cities in a list that has its height. */
    @Test
    public void theClockTabShowsItsCities() throws Exception {
        StandaloneAppActivity activity = Robolectric.buildActivity(StandaloneAppActivity.class).setup().get();
        FirstRunTest.settle();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.clock_nav_clock);
        FirstRunTest.settle();
        RecyclerView list = activity.findViewById(R.id.clockTabList);
        // A height above zero shows the list was laid out, and more than two children shows rows
        // past the first two were bound.
        assertTrue(list.getHeight() > 0);
        assertTrue(list.getChildCount() > 2);
    }

    /** Runs a one-minute timer out: its ring (TimerService, started by the countdown's end) shows the overlay. */
    private static ServiceController<TimerService> runOutOneMinute(Activity activity) throws Exception {
        // 61 seconds rather than 60 carries the looper past the end of a one-minute countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        FirstRunTest.settle();
        // The service is not run by Robolectric on its own, so its intent is taken from the
        // application's started-service queue and built below.
        Intent ring = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(TimerService.class.getName(), ring.getComponent().getClassName());
        // create() then startCommand(flags 0, startId 1) runs onCreate and onStartCommand in the
        // order a system start does.
        return Robolectric.buildService(TimerService.class, ring).create().startCommand(0, 1);
    }

    /** The overlay's Restart opens the launcher (its link's handler), which counts the standalone clock's minute down again until it rings. */
    @Test
    public void theOverlaysRestartRunsTheTimerAgain() throws Exception {
        // Makes Settings.canDrawOverlays report true, so the overlay window can be added.
        ShadowSettings.setCanDrawOverlays(true);
        StandaloneAppActivity activity = Robolectric.buildActivity(StandaloneAppActivity.class).setup().get();
        FirstRunTest.settle();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.clock_nav_timer);
        // The first preset is the one-minute timer that runOutOneMinute's 61 seconds are sized
        // for.
        activity.findViewById(R.id.timerPresetOne).performClick();
        ((ClockMainView) ((ViewGroup) activity.findViewById(R.id.app_container)).getChildAt(0)).getFabBinding().fabAdd.performClick();
        ServiceController<TimerService> service = runOutOneMinute(activity);
        // The overlay is found among the views held by the shadow of the service's WindowManager,
        // taking the first ActionButtonsView.
        ActionButtonsView overlay = (ActionButtonsView) ((ShadowWindowManagerImpl) Shadow.extract(service.get().getSystemService(WindowManager.class)))
                .getViews().stream().filter(v -> v instanceof ActionButtonsView).findFirst().get();
        ((CardPairBinding) DataBindingUtil.getBinding(overlay.getChildAt(0))).cardStart.performClick();
        service.destroy();

        Intent link = shadowOf(activity.getApplication()).getNextStartedActivity();
        // resolveActivity shows which activity handles the link, so this checks the launcher is
        // its handler rather than an explicit component.
        assertEquals(LawnchairLauncher.class.getName(), activity.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Frames only as the clock moves (the running ring's progress animates, which would run the minute out while idle).
        ShadowChoreographer.setPaused(true);
        Launcher launcher = Robolectric.buildActivity(LawnchairLauncher.class, link).setup().get();
        // 300 ms of looper time lets the launcher handle the link and start counting again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        String restarted = ((TextView) activity.findViewById(R.id.timerTimeText)).getText().toString();
        // Either text is accepted, depending on where the 300 ms fall against the countdown's
        // display updates.
        assertTrue(restarted, restarted.equals("00:01.00") || restarted.equals("00:00.59"));
        // The launcher shares the activity's application, so the second ring is read from the same
        // started-service queue.
        runOutOneMinute(launcher).destroy();
    }
}
