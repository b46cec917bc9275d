package com.android.launcher3.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import ch.android.launcher.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ch.android.launcher.LawnchairLauncher;
import ch.android.launcher.settings.ui.CustomAboutActivity;
import com.android.launcher3.FirstRunTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The standalone clock screen: its about page, and a mode change from there restarts into the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StandaloneAppTest {

    @Test
    public void aModeChangeFromTheAboutPageRestartsIntoTheLauncher() throws Exception {
        StandaloneAppActivity activity = Robolectric.buildActivity(StandaloneAppActivity.class).setup().get();
        FirstRunTest.settle();
        activity.openAboutUsScreen();
        ShadowActivity.IntentForResult about = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CustomAboutActivity.class.getName(), about.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(about.intent, Activity.RESULT_OK, new Intent().putExtra("app_mode_change", true));
        assertEquals(LawnchairLauncher.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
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
        assertTrue(list.getHeight() > 0);
        assertTrue(list.getChildCount() > 2);
    }
}
