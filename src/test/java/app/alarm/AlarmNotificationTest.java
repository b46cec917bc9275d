package app.alarm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.welrovan.android.fenlerix.presentation.alarm.ui.PostAlarmDismissActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ch.android.launcher.R;
import standin.StandInServer;

/**
 * The post-dismiss screen greets, shows the time and loads the weather of the device's place (the
 * stand-in's IP lookup and currentWeather) into its bound views.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmNotificationTest {

    @Test
    public void postDismissScreenShowsTheWeather() throws Exception {
        System.setProperty("standin.location", "47.37,8.54,Zurich,CH");
        StandInServer.start();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PostAlarmDismissActivity.class);
        PostAlarmDismissActivity screen = Robolectric.buildActivity(PostAlarmDismissActivity.class, open).setup().get();
        TextView temperature = screen.findViewById(R.id.post_alarm_temperature);
        for (int i = 0; i < 150 && !temperature.getText().toString().endsWith("°F"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(temperature.getText().toString(), temperature.getText().toString().matches("-?\\d+°F"));
        assertTrue(((TextView) screen.findViewById(R.id.post_alarm_place)).getText().toString().startsWith("Zurich"));
        assertTrue(((TextView) screen.findViewById(R.id.post_alarm_greeting)).getText().toString().startsWith("Good "));
        assertTrue(((TextView) screen.findViewById(R.id.post_alarm_time)).getText().toString().matches("\\d\\d:\\d\\d [AP]M, \\d+ \\w+"));
        assertTrue(((TextView) screen.findViewById(R.id.post_alarm_summary)).getText().length() > 0);
    }
}
