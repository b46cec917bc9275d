package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import java.lang.reflect.Field;
import java.util.Date;

import ch.android.launcher.LawnchairLauncher;
import com.android.launcher3.inappreview.InAppReviewDialogFragment;
import com.android.launcher3.sidebar.SidebarTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The prompts the home screen runs from its view model: notification permission and the rating sheet on sidebar swipe counts, the day change.
 * One method: the view model's preference store is a static that outlives a test's application.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePromptsTest {

    @Test
    public void theThirdSidebarSwipeAsksForTheNotificationPermissionAndANewDayIsCounted() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean("sidebar_intro_shown", true).commit();
        Launcher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        FirstRunTest.settle();

        // remote config: notification_permission_onSwipe_showOnCount = 3; each sidebar opened by a drag counts.
        View edge = launcher.findViewById(R.id.sidebar_edge_layer);
        for (int swipe = 1; swipe <= 3; swipe++) {
            if (swipe == 3) assertNull(shadowOf(launcher).getLastRequestedPermission());
            SidebarTest.drag(edge, 5, edge.getWidth() * 0.7f);
            launcher.getOnBackPressedDispatcher().onBackPressed();
            FirstRunTest.settle();
        }
        // The view model asks on its IO thread, then launches the request on the main thread.
        for (int i = 0; i < 10 && shadowOf(launcher).getLastRequestedPermission() == null; i++) FirstRunTest.settle();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(prefs.getBoolean("notification_permission_dialog_shown", false));

        // remote config: in_app_rating_max_sidebar_swipe_count = 5; the fifth swipe shows the rating sheet.
        for (int swipe = 4; swipe <= 5; swipe++) {
            SidebarTest.drag(edge, 5, edge.getWidth() * 0.7f);
            launcher.getOnBackPressedDispatcher().onBackPressed();
            FirstRunTest.settle();
        }
        FirstRunTest.settle();
        assertTrue(launcher.getSupportFragmentManager().findFragmentByTag(InAppReviewDialogFragment.TAG) != null);

        // A new day counts the days since install, and in home mode (set "always" by the chooser) those too.
        prefs.edit().putString("current_launcher_mode", "always").commit();
        BroadcastReceiver receiver = null;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver() instanceof DayChangedReceiver) receiver = w.getBroadcastReceiver();
        }

        // A time change within the same day counts nothing.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        FirstRunTest.settle();
        assertFalse(prefs.contains("days_since_install"));

        // The receiver last saw yesterday.
        Field date = DayChangedReceiver.class.getDeclaredField("date");
        date.setAccessible(true);
        date.set(receiver, new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        FirstRunTest.settle();
        assertEquals(1, prefs.getInt("days_since_install", 0));
        assertEquals(1, prefs.getInt("days_in_permanent_mode", 0));
    }
}
