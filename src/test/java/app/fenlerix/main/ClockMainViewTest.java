package app.fenlerix.main;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrovan.android.sidebar.SidebarHost;

import java.lang.reflect.Proxy;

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

    @Test
    public void opensOnAlarmTabAndNavigationSwitchesToTimer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.ClockMainTheme);
        SidebarHost host = (SidebarHost) Proxy.newProxyInstance(SidebarHost.class.getClassLoader(),
                new Class<?>[] {SidebarHost.class},
                (proxy, method, args) -> method.getName().equals("activity") ? activity : null);
        ClockMainView view = new ClockMainView(activity);
        view.setSidebarHost(host);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FenleRixTabItem.ALARM, view.currentTab);

        BottomNavigationView nav = view.findViewById(R.id.bottomNavigationView);
        nav.setSelectedItemId(R.id.clock_nav_timer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FenleRixTabItem.TIMER, view.currentTab);
        assertEquals(View.GONE, view.getFabBinding().fabAdd.getVisibility());
    }
}
