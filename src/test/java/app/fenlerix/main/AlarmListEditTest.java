package app.fenlerix.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.JobSpec;
import ch.android.launcher.R;
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Alarm tab's rows: a tap opens the editor on that alarm and its save updates the row; long press, tap and Delete remove two alarms. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class AlarmListEditTest {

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

    private AppCompatActivity activity;

    private ClockMainView showClockView() throws InterruptedException {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClockMainView view = ClockMainViewTest.hostClockView(activity);
        settle();
        return view;
    }

    @Test
    public void a_tapOnARowEditsThatAlarm() throws InterruptedException {
        ClockMainView view = showClockView();
        int before = alarmList(view).getChildCount();
        alarmList(view).getChildAt(0).performClick();
        settle();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        int id = open.getIntExtra("EDIT_ALARM", -1);
        assertTrue(id >= 0);
        AddAlarmActivity editor = Robolectric.buildActivity(AddAlarmActivity.class, open).setup().get();
        settle();

        editor.getBinding().timePickerLayout.digitalTimePicker.setTime(20, 15);
        editor.getBinding().detailText.performClick();
        settle();
        settle();

        assertEquals(1000, shadowOf(editor).getResultCode());
        JobSpec saved = shadowOf(editor).getResultIntent().getParcelableExtra("NewAddedAlarm");
        assertEquals(id, saved.jobId);
        shadowOf(activity).receiveResult(open, 1000, shadowOf(editor).getResultIntent());
        boolean shown = false;
        for (int tries = 0; tries < 10 && !shown; tries++) {
            settle();
            RecyclerView list = alarmList(view);
            for (int i = 0; i < list.getChildCount(); i++) {
                String time = ((TextView) list.getChildAt(i).findViewById(R.id.alarm_item_time)).getText().toString();
                shown |= time.equals("8:15") || time.equals("20:15");
            }
        }
        assertTrue("the edited row shows 8:15 PM", shown);
        assertEquals("edited in place", before, alarmList(view).getChildCount());
    }

    @Test
    public void b_longPressThenTapSelectsTwoAlarmsThatDeleteRemoves() throws InterruptedException {
        ClockMainView view = showClockView();
        int before = alarmList(view).getChildCount();
        assertTrue(before >= 2);
        alarmList(view).getChildAt(0).performLongClick();
        settle();
        alarmList(view).getChildAt(1).performClick();
        settle();
        assertEquals(2, view.alarmViewModel.selectedAlarms.size());
        view.getFabBinding().fabDelete.performClick();
        // Each deletion reloads the list; on a busy machine the last load may take a while.
        for (int i = 0; i < 10 && alarmList(view).getChildCount() != before - 2; i++) {
            settle();
        }
        assertEquals(before - 2, alarmList(view).getChildCount());
    }
}
