/*
 * Drives the alarm editor the way the Alarm tab opens it. Each test hosts a clock view in a bare
 * activity and opens the editor through the FAB's chooser. It then edits the binding's views
 * directly and inspects the result code and the JobSpec parcelled under "NewAddedAlarm", or hosts
 * a fresh clock view to count the stored rows. Robolectric only records started activities, so the
 * editor and the ringing screen are built by hand from the recorded intents. Waiting relies on
 * AlarmTabTest.settle, which sleeps in real time and drains the main looper.
 */
package app.fenlerix.main;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.model2.JobSpec;
import ch.android.launcher.R;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;
import com.welrovan.android.fenlerix.presentation.alarm.ui.FullScreenAlertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alarm editor's discard / save prompt on back, a reminder saved on a picked date, and the weekdays shortcut and the preview (as AlarmTabTest drives the editor). */
@RunWith(RobolectricTestRunner.class)
public class AlarmEditorPromptTest {

    /**
     * Lays the root out at a fixed 1080 by 2200 pixels so the date picker's month grids create
     * their child views without an attached window; clickDay needs those children to perform an
     * item click.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
    }

    /** The Alarm tab's FAB → Alarm (0) or Reminder (1), then the editor it opens (also used by ClockMainViewTest). */
    static AddAlarmActivity openEditor(AppCompatActivity activity, ClockMainView view, int kind) throws InterruptedException {
        view.getFabBinding().fabAdd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, kind, kind);
        shadowOf(Looper.getMainLooper()).idle();
        // The tab starts the editor for a result, but Robolectric only records the intent, so the
        // editor is built and set up here from it.
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddAlarmActivity editor = Robolectric.buildActivity(AddAlarmActivity.class, open).setup().get();
        // Lets the editor's asynchronous loading finish before the caller touches its views.
        AlarmTabTest.settle();
        return editor;
    }

    @Test
    public void backAfterAChangeAsksAndDiscardClosesWithoutSaving() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClockMainView view = ClockMainViewTest.hostClockView(activity);
        AlarmTabTest.settle();
        // Row count before editing; a freshly hosted view at the end must show the same count.
        int before = AlarmTabTest.rows(view).size();
        AddAlarmActivity editor = openEditor(activity, view, 0);

        // A time change is the edit that makes back raise the prompt instead of closing the
        // editor.
        editor.getBinding().includedBinding.digitalTimePicker.setTime(6, 45);
        editor.getOnBackPressedDispatcher().onBackPressed();
        AlarmTabTest.settle();
        // The prompt is a fragment added under the tag "AddAlarmActivity"; while it shows, the
        // editor must not be finishing.
        Fragment prompt = editor.getSupportFragmentManager().findFragmentByTag("AddAlarmActivity");
        assertNotNull("back shows the discard / save prompt", prompt);
        assertTrue(!editor.isFinishing());
        View promptView = prompt.getView();
        assertEquals("Save your changes?", ((android.widget.TextView) promptView.findViewById(R.id.generic_alert_title)).getText().toString());

        // The "no" frame is the discard choice: it finishes the editor, and the result code must
        // differ from 1000, the code the save tests expect after a save.
        promptView.findViewById(R.id.generic_alert_no_frame).performClick();
        AlarmTabTest.settle();
        assertTrue(editor.isFinishing());
        assertNotEquals(1000, shadowOf(editor).getResultCode());
        // Once discard is chosen, the prompt's dialog is either gone or no longer showing.
        assertTrue(((DialogFragment) prompt).getDialog() == null || !((DialogFragment) prompt).getDialog().isShowing());

        // A new activity and clock view load the list again from the store, so an equal row count
        // means nothing was written.
        AppCompatActivity again = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClockMainView reloaded = ClockMainViewTest.hostClockView(again);
        AlarmTabTest.settle();
        assertEquals("nothing was saved", before, AlarmTabTest.rows(reloaded).size());
    }

    @Test
    public void reminderSavedWithAPickedDateLandsOnThatDate() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClockMainView view = ClockMainViewTest.hostClockView(activity);
        AlarmTabTest.settle();
        AddAlarmActivity editor = openEditor(activity, view, 1);
        // The Reminder kind shows the date row, valueText, which opens the picker when clicked.
        assertEquals(View.VISIBLE, editor.getBinding().valueText.getVisibility());

        editor.getBinding().includedBinding.digitalTimePicker.setTime(9, 15);
        editor.getBinding().valueText.performClick();
        AlarmTabTest.settle();
        MaterialDatePicker<?> picker = null;
        // The picker is found among the editor's fragments by type; if several match, the last one
        // wins.
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MaterialDatePicker) picker = (MaterialDatePicker<?>) fragment;
        }
        assertNotNull("the date row opens the date picker", picker);

        // Three days from today, as the picker names its days (UTC midnight).
        Calendar local = Calendar.getInstance();
        local.add(Calendar.DAY_OF_YEAR, 3);
        // Clearing first zeroes the time fields, so once the date is set the millis are that
        // date's midnight in UTC; for example, 30 January local plus three days gives 2 February
        // 00:00 UTC, whatever the local hour.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        // The picker renders in its own dialog window, so the search starts from that window's
        // decor view and not the editor's.
        View pickerRoot = picker.getDialog().getWindow().getDecorView();
        boolean clicked = false;
        // Three days ahead can fall in the next month, which the first grid may not hold; each
        // failed pass pages forward once and lays out again, stopping after three passes.
        for (int attempt = 0; attempt < 3 && !clicked; attempt++) {
            layOut(pickerRoot);
            clicked = clickDay(pickerRoot, utc.getTimeInMillis());
            if (!clicked) {
                pickerRoot.findViewById(com.google.android.material.R.id.month_navigation_next).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertTrue("the day shows in the picker", clicked);
        shadowOf(Looper.getMainLooper()).idle();
        // The picked day reaches the editor only on confirm; the date row must then show non-empty
        // text.
        pickerRoot.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        AlarmTabTest.settle();
        assertTrue(editor.getBinding().valueText.getText().length() > 0);

        // detailText is the save control; two settles give the save's background write and the
        // finish time to complete.
        editor.getBinding().detailText.performClick();
        AlarmTabTest.settle();
        AlarmTabTest.settle();
        assertEquals(1000, shadowOf(editor).getResultCode());
        // The saved JobSpec must hold the Reminder ordinal in batchSize, 3 in attempts, and a
        // timestamp that falls on the local target date at 09:15.
        JobSpec saved = shadowOf(editor).getResultIntent().getParcelableExtra("NewAddedAlarm");
        assertEquals(AlarmType.Reminder.ordinal(), saved.batchSize);
        assertEquals("reminderDays is the day offset", 3, saved.attempts);
        Calendar rings = Calendar.getInstance();
        rings.setTimeInMillis(saved.timestamp);
        assertEquals(local.get(Calendar.YEAR), rings.get(Calendar.YEAR));
        assertEquals(local.get(Calendar.DAY_OF_YEAR), rings.get(Calendar.DAY_OF_YEAR));
        assertEquals(9, rings.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, rings.get(Calendar.MINUTE));
    }

    @Test
    public void weekdaysShortcutRepeatsMondayToFriday() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClockMainView view = ClockMainViewTest.hostClockView(activity);
        AlarmTabTest.settle();
        AddAlarmActivity editor = openEditor(activity, view, 0);

        // footerText is the weekdays shortcut; nothing else is changed before saving, so the mask
        // comes from the shortcut alone.
        editor.getBinding().footerText.performClick();
        AlarmTabTest.settle();
        editor.getBinding().detailText.performClick();
        AlarmTabTest.settle();
        AlarmTabTest.settle();
        assertEquals(1000, shadowOf(editor).getResultCode());
        JobSpec saved = shadowOf(editor).getResultIntent().getParcelableExtra("NewAddedAlarm");
        // 62 is 2+4+8+16+32: bits 1 to 5 are set, and bits 0 and 6 are clear.
        assertEquals("Monday to Friday are bits 1 to 5", 62, saved.maxRetries);
    }

    @Test
    public void previewShowsTheRingingScreenAndStoresNothing() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ClockMainView view = ClockMainViewTest.hostClockView(activity);
        AlarmTabTest.settle();
        int before = AlarmTabTest.rows(view).size();
        AddAlarmActivity editor = openEditor(activity, view, 0);

        editor.getBinding().includedBinding.digitalTimePicker.setTime(7, 20);
        // hintText starts the preview, recorded as a plain started activity and not one started
        // for a result.
        editor.getBinding().hintText.performClick();
        AlarmTabTest.settle();
        Intent open = shadowOf(editor).getNextStartedActivity();
        assertEquals(FullScreenAlertActivity.class.getName(), open.getComponent().getClassName());
        // Locked, as AlarmSnoozeTest shows the screen (Robolectric's requestDismissKeyguard takes no null callback when unlocked).
        shadowOf(editor.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        FullScreenAlertActivity alert = Robolectric.buildActivity(FullScreenAlertActivity.class, open).setup().get();
        // isPreview must be set on a screen started from the editor, and the shown time follows
        // the picker's 7:20 as "07:20".
        assertTrue(alert.isPreview());
        assertEquals("07:20", alert.getBinding().alarmTime.getText().toString());

        // In a preview, snooze only finishes the screen; a freshly hosted clock view then keeps
        // the same row count, so no alarm was stored.
        alert.getBinding().snooze.performClick();
        AlarmTabTest.settle();
        assertTrue("snooze in a preview only closes it", alert.isFinishing());
        ClockMainView reloaded = ClockMainViewTest.hostClockView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        AlarmTabTest.settle();
        assertEquals("nothing was saved", before, AlarmTabTest.rows(reloaded).size());
    }

    /** Taps the picker's day whose UTC midnight is {@code day}, in whichever month grid shows it. */
    private static boolean clickDay(View root, long day) {
        // Depth-first search: a GridView's adapter items are checked first, then any ViewGroup's
        // children are searched in turn, and the first hit returns true up the recursion.
        if (root instanceof GridView) {
            GridView grid = (GridView) root;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                Object item = grid.getAdapter().getItem(i);
                // Only Long items are compared with the day; any other item fails the instanceof
                // check and is skipped.
                if (item instanceof Long && (Long) item == day) {
                    // The grid only holds views for visible items, so the child is looked up by
                    // adapter position minus the first visible position.
                    grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, grid.getAdapter().getItemId(i));
                    return true;
                }
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickDay(group.getChildAt(i), day)) return true;
            }
        }
        // No grid in this subtree held the day.
        return false;
    }
}
