package app.fenlerix.main;

import android.app.AlarmManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.android.sidebar.SidebarHost;

import java.lang.reflect.Proxy;

import ch.android.launcher.R;
import components.DataComponent;
import util.android.ComponentLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clock view's Alarm tab on a fresh install (its own JVM, as the graph lives in statics): the default alarms, one turned on and scheduled, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTabTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static RecyclerView alarmList(ClockMainView view) {
        RecyclerView list = view.findViewById(R.id.alarm_tab_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void defaultAlarmsListedOneTurnedOnIsScheduledOneDeleted() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.ClockMainTheme);
        SidebarHost host = (SidebarHost) Proxy.newProxyInstance(SidebarHost.class.getClassLoader(),
                new Class<?>[] {SidebarHost.class},
                (proxy, method, args) -> method.getName().equals("activity") ? activity
                        : method.getName().equals("isSidebarVisible") ? Boolean.TRUE : null);
        ClockMainView view = new ClockMainView(activity);
        view.setSidebarHost(host);
        activity.setContentView(view);
        settle();

        RecyclerView list = alarmList(view);
        assertEquals("default_alarms_list on the first run", 2, list.getChildCount());
        TextView header = view.findViewById(R.id.alarm_tab_header);
        assertEquals("All alarms are off", header.getText().toString());

        ((CompoundButton) list.getChildAt(0).findViewById(R.id.alarm_item_switch)).setChecked(true);
        settle();
        assertTrue(header.getText().toString(), header.getText().toString().startsWith("Next alarm in"));
        AlarmManager alarms = ((DataComponent) ComponentLocator.Companion.getAppComponent(activity)).contextProvider.get()
                .getSystemService(AlarmManager.class);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        alarmList(view).getChildAt(1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        view.getFabBinding().fabDelete.performClick();
        settle();
        assertEquals(1, alarmList(view).getChildCount());
    }
}
