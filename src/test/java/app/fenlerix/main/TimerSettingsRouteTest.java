package app.fenlerix.main;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrovan.android.fenlerix.presentation.timer.ui.TimerSettingsActivity;

import ch.android.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The Timer tab's settings icon opens the timer settings (SettingsRoute through ViewEventHandlerCoroutine). */
@RunWith(RobolectricTestRunner.class)
public class TimerSettingsRouteTest {

    @Test
    public void timerSettingsIconStartsTimerSettingsActivity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClockMainView view = ClockMainViewTest.hostClockView(activity);
        ((BottomNavigationView) view.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.clock_nav_timer);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) {
            // Drops what the view started while it came up.
        }

        view.findViewById(R.id.timerSettingsIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadow.getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TimerSettingsActivity.class.getName(), started.getComponent().getClassName());
    }
}
