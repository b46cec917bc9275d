/*
 * Exercises the clock view's Alarm tab end to end under Robolectric. A bare activity hosts the
 * view, clicks go to list rows found through rows, and the editor is built from the intent the tab
 * records. State carries from one test to the next through the database and preferences, so the
 * methods run in name order and later tests rely on what earlier ones left. Editor results are fed
 * back with receiveResult, and settle follows each step so background work can end before the next
 * assertion.
 */
package app.fenlerix.main;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;



import app.model2.JobSpec;
import ch.android.launcher.R;
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;
import components.DataComponent;
import util.android.ComponentLocator;

import org.junit.FixMethodOrder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clock view's Alarm tab on a fresh install (its own JVM, as the graph lives in statics): the default alarms, one turned on and scheduled, one deleted, none back once all are deleted; the editor saves a new repeating alarm; a row's tap edits it; two selected alarms are deleted. */
// The fresh-install test runs first: the database outlives a test within this JVM.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class AlarmTabTest {

    /** Lets the IO work end and the main thread repaint (also used by the editor and picker tests). */
    static void settle() throws InterruptedException {
        // Fifteen rounds of a real 100 ms sleep followed by draining the main looper, about 1.5 s
        // in all; the sleep gives work on other threads time to post back, which idling the looper
        // alone does not.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The laid-out alarm list (also used by the editor tests). */
    static RecyclerView alarmList(ClockMainView view) {
        // Measured and laid out at a fixed 1080 by 4000 pixels so the RecyclerView binds rows
        // without a window; the tall height lets many rows be created at once.
        RecyclerView list = view.findViewById(R.id.alarm_tab_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The alarm rows of the list (ad rows left out), each as its tap target, the card's content. */
    static List<View> rows(ClockMainView view) {
        RecyclerView list = alarmList(view);
        List<View> rows = new ArrayList<>();
        // Only children that contain alarm_item_time are kept, and the cast assumes each of them
        // is a ViewGroup.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.alarm_item_time) != null) rows.add(((ViewGroup) child).getChildAt(0));
        }
        return rows;
    }

    /**
     * Set by showClockView and read by the tests to fetch the intents the tab starts and to feed
     * results back.
     */
    private AppCompatActivity activity;

    private ClockMainView showClockView() throws InterruptedException {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClockMainView view = ClockMainViewTest.hostClockView(activity);
        settle();
        return view;
    }

    @Test
    public void defaultAlarmsListedOneTurnedOnIsScheduledOneDeleted() throws InterruptedException {
        // The alarms preview was offered before (alarmsPreviewCheck), so the list carries its in-feed ad row.
        app.datastore.PreferencesAccess.saveBoolean("isDefaultAlarmsPreviewShown", true);
        // Saved before the view is shown, so the tab reads it on its first load.
        ClockMainView view = showClockView();
        // Two default rows appear only on the first run in this JVM, which is why this method has
        // to sort first.
        assertEquals("default_alarms_list on the first run", 2, rows(view).size());
        TextView header = view.findViewById(R.id.alarm_tab_header);
        assertEquals("All alarms are off", header.getText().toString());

        CompoundButton toggle = rows(view).get(0).findViewById(R.id.alarm_item_switch);
        toggle.setPressed(true);
        toggle.performClick();
        settle();
        // Turning one alarm on changes the header from the all-off text to a countdown.
        assertTrue(header.getText().toString(), header.getText().toString().startsWith("Next alarm in"));
        // The in-feed banner row (fenlerix_minusone_alarmtab_infeed_ad_enable) shows what the ad stand-in returns.
        ViewGroup ad = alarmList(view).findViewById(R.id.infeed_ad_container);
        // Polls up to 20 more settles, about 30 s, and finds the container again each time in case
        // the list rebinds it; the update clause is what calls settle.
        for (int i = 0; i < 20 && (ad == null || ad.getChildCount() == 0); i++, settle()) ad = alarmList(view).findViewById(R.id.infeed_ad_container);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getChildCount() > 0);
        // The header's text starts below the clock's menu button, which sits over the tab's top left.
        View menu = view.findViewById(R.id.clockMenuButton);
        int[] text = new int[2], button = new int[2];
        header.getLocationInWindow(text);
        menu.getLocationInWindow(button);
        // The header's text top, its window y plus its top padding, must be at or below the menu
        // button's bottom edge.
        assertTrue(text[1] + header.getTotalPaddingTop() >= button[1] + menu.getHeight());
        // AlarmManager is taken from the context the app component provides, and its shadow must
        // hold a scheduled alarm after the toggle.
        AlarmManager alarms = ((DataComponent) ComponentLocator.Companion.getAppComponent(activity)).contextProvider.get()
                .getSystemService(AlarmManager.class);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // A long-click selects the row, and the delete FAB then removes the selection, leaving one
        // row.
        rows(view).get(1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        view.getFabBinding().fabDelete.performClick();
        settle();
        assertEquals(1, rows(view).size());

        // With the last alarm deleted too, the next start lists none: the defaults come once.
        rows(view).get(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        view.getFabBinding().fabDelete.performClick();
        settle();
        // A new clock view must list zero rows, so the defaults are not seeded again after the
        // first run.
        assertEquals(0, rows(showClockView()).size());
    }

    @Test
    public void editorSavesAnAlarmWithTwoRepeatDaysThatTheTabListsAndSchedules() throws InterruptedException {
        ClockMainView view = showClockView();
        int before = rows(view).size();
        // Item 0 of the chooser is Alarm; the editor is then built from the recorded intent, as in
        // AlarmEditorPromptTest.openEditor.
        view.getFabBinding().fabAdd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddAlarmActivity editor = Robolectric.buildActivity(AddAlarmActivity.class, open).setup().get();
        settle();

        editor.getBinding().includedBinding.digitalTimePicker.setTime(7, 30);
        ((ViewGroup) editor.getBinding().containerLayout.getChildAt(1)).getChildAt(0).performClick();
        ((ViewGroup) editor.getBinding().containerLayout.getChildAt(3)).getChildAt(0).performClick();
        editor.getBinding().lastSwitch.setChecked(true);
        // detailText saves; two settles cover the write and the finish.
        editor.getBinding().detailText.performClick();
        settle();
        settle();

        assertEquals(1000, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
        Intent result = shadowOf(editor).getResultIntent();
        JobSpec saved = result.getParcelableExtra("NewAddedAlarm");
        // The saved JobSpec's fields must match 7, 30, the mask 10 and the vibrate switch.
        assertEquals(7, saved.initialDelay);
        assertEquals(30, saved.backoffDelay);
        assertEquals("Monday and Wednesday are bits 1 and 3", 10, saved.maxRetries);
        assertTrue("vibrate", saved.isExpedited);

        // The editor's result is delivered back to the hosting activity by hand, which is what
        // makes the tab add the row and show its toast.
        shadowOf(activity).receiveResult(open, 1000, result);
        settle();
        assertEquals(before + 1, rows(view).size());
        // The toast shows its text through the view model's titleField (CustomAlarmCreationToastBinding).
        assertEquals("Alarm created", ((TextView) view.findViewById(R.id.clock_toast_text)).getText().toString());
        TextView header = view.findViewById(R.id.alarm_tab_header);
        assertTrue(header.getText().toString(), header.getText().toString().startsWith("Next alarm in"));
        AlarmManager alarms = ((DataComponent) ComponentLocator.Companion.getAppComponent(activity)).contextProvider.get()
                .getSystemService(AlarmManager.class);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // Reopened from its row, the alarm comes back with vibration on.
        for (View row : rows(view)) {
            // The row is found by its shown time, "07:30", and tapping it starts the editor for
            // that alarm.
            if (((TextView) row.findViewById(R.id.alarm_item_time)).getText().toString().equals("07:30")) row.performClick();
        }
        settle();
        AddAlarmActivity reopened = Robolectric.buildActivity(AddAlarmActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        settle();
        // The reopened editor must load vibration back from the stored alarm.
        assertTrue(reopened.getBinding().lastSwitch.isChecked());
    }

    @Test
    public void editorSavesHalfPastMidnightAsHourZeroIn24HourMode() throws InterruptedException {
        // Saved before the view is shown, so the picker takes hour 0 as it stands.
        app.datastore.PreferencesAccess.saveString("fenlerix_time_format", "24Hr");
        ClockMainView view = showClockView();
        AddAlarmActivity editor = AlarmEditorPromptTest.openEditor(activity, view, 0);
        editor.getBinding().includedBinding.digitalTimePicker.setTime(0, 30);
        editor.getBinding().detailText.performClick();
        settle();
        settle();

        JobSpec saved = shadowOf(editor).getResultIntent().getParcelableExtra("NewAddedAlarm");
        assertEquals(0, saved.initialDelay);
        assertEquals(30, saved.backoffDelay);
        // Set back to 12-hour because preferences outlive this test in the shared JVM.
        app.datastore.PreferencesAccess.saveString("fenlerix_time_format", "12Hr");
    }

    @Test
    public void rowTapEditsThatAlarm() throws InterruptedException {
        ClockMainView view = showClockView();
        int before = rows(view).size();
        rows(view).get(0).performClick();
        settle();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The edit intent carries the alarm id under EDIT_ALARM; -1 is the default when the extra
        // is missing, so a non-negative id shows that the tap edits rather than adds.
        int id = open.getIntExtra("EDIT_ALARM", -1);
        assertTrue(id >= 0);
        AddAlarmActivity editor = Robolectric.buildActivity(AddAlarmActivity.class, open).setup().get();
        settle();

        editor.getBinding().includedBinding.digitalTimePicker.setTime(20, 15);
        editor.getBinding().detailText.performClick();
        settle();
        settle();

        assertEquals(1000, shadowOf(editor).getResultCode());
        JobSpec saved = shadowOf(editor).getResultIntent().getParcelableExtra("NewAddedAlarm");
        // The saved jobId must equal the edited alarm's id, so the save updates that alarm rather
        // than creating a new one.
        assertEquals(id, saved.jobId);
        shadowOf(activity).receiveResult(open, 1000, shadowOf(editor).getResultIntent());
        boolean shown = false;
        // Polls up to ten settles; either "08:15" or "20:15" counts, so the check holds in either
        // time format.
        for (int tries = 0; tries < 10 && !shown; tries++) {
            settle();
            for (View row : rows(view)) {
                String time = ((TextView) row.findViewById(R.id.alarm_item_time)).getText().toString();
                shown |= time.equals("08:15") || time.equals("20:15");
            }
        }
        assertTrue("the edited row shows 8:15 PM", shown);
        assertEquals("edited in place", before, rows(view).size());
    }

    @Test
    public void selectedTwoAlarmsAreDeleted() throws InterruptedException {
        ClockMainView view = showClockView();
        int before = rows(view).size();
        // Needs at least two rows left by the earlier tests in name order.
        assertTrue(before >= 2);
        rows(view).get(0).performLongClick();
        settle();
        // While selection is active, a plain click adds the row to the selection instead of
        // opening the editor, which gives two selected.
        rows(view).get(1).performClick();
        settle();
        assertEquals(2, view.alarmViewModel.selectedAlarms.size());
        view.getFabBinding().fabDelete.performClick();
        // Each deletion reloads the list; on a busy machine the last load may take a while.
        for (int i = 0; i < 10 && rows(view).size() != before - 2; i++) {
            settle();
        }
        assertEquals(before - 2, rows(view).size());
    }

    @Test
    public void withNotificationsOffThePermissionCardOpensTheRecommendations() throws InterruptedException {
        // Saved before the view is shown; notifications are switched off only afterwards, and
        // onActivityResume makes the tab check again and show the permission card.
        app.datastore.PreferencesAccess.saveBoolean("isDrawOverPermissionAsked", true);
        ClockMainView view = showClockView();
        shadowOf(activity.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        view.onActivityResume();
        settle();
        View card = view.findViewById(R.id.alarm_tab_permission_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        settle();
        // The card's click starts RecommendationsActivity directly, and when built from that
        // intent it must have no support action bar.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.welrovan.android.fenlerix.presentation.alarm.ui.RecommendationsActivity.class.getName(),
                open.getComponent().getClassName());
        assertNull(Robolectric.buildActivity(com.welrovan.android.fenlerix.presentation.alarm.ui.RecommendationsActivity.class, open)
                .setup().get().getSupportActionBar());
    }
}
