package app.fenlerix.main;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrovan.android.sidebar.SidebarHost;

import java.lang.reflect.Proxy;
import java.time.Duration;

import ch.android.launcher.R;
import com.welrovan.android.fenlerix.data.model.FenleRixTabItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The clock app's view, as a sidebar host shows it: it opens on the Alarm tab and the bottom navigation switches tabs. */
@RunWith(RobolectricTestRunner.class)
public class ClockMainViewTest {

    private static ClockMainView showClockView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.ClockMainTheme);
        SidebarHost host = (SidebarHost) Proxy.newProxyInstance(SidebarHost.class.getClassLoader(),
                new Class<?>[] {SidebarHost.class},
                (proxy, method, args) -> method.getName().equals("activity") ? activity : null);
        ClockMainView view = new ClockMainView(activity);
        view.setSidebarHost(host);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Moves the clock on; the stopwatch ticks on an IO thread every 100 ms of real time, then repaints on the main thread. */
    private static void runFor(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnAlarmTabAndNavigationSwitchesToTimer() {
        ClockMainView view = showClockView();
        assertEquals(FenleRixTabItem.ALARM, view.currentTab);

        BottomNavigationView nav = view.findViewById(R.id.bottomNavigationView);
        nav.setSelectedItemId(R.id.clock_nav_timer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FenleRixTabItem.TIMER, view.currentTab);
        assertEquals(View.GONE, view.getFabBinding().fabAdd.getVisibility());
    }

    @Test
    public void stopwatchStartsPausesAndResets() throws InterruptedException {
        ClockMainView view = showClockView();
        ((BottomNavigationView) view.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.clock_nav_stopwatch);
        shadowOf(Looper.getMainLooper()).idle();
        TextView time = view.findViewById(R.id.stopwatchTime);

        view.getFabBinding().fabAdd.performClick();
        runFor(2000);
        assertEquals("00 : 02 . 00", time.getText().toString());

        view.getFabBinding().fabAdd.performClick();
        Thread.sleep(200); // a tick already under way ends before the clock moves on
        runFor(1000);
        assertEquals("00 : 02 . 00", time.getText().toString());
        View resetRow = view.findViewById(R.id.stopwatchResetRow);
        assertEquals(View.VISIBLE, resetRow.getVisibility());

        resetRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00 : 00 . 00", time.getText().toString());
        assertEquals(View.GONE, resetRow.getVisibility());
    }
}
