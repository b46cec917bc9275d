/*
 * Robolectric tests that drive the alarm editor into its ringtone picker and its duration dialog,
 * then check the rows shown and the value handed back to the editor. The first test registers
 * DeviceTones under MediaStore's authority so the picker's list has rows. It then captures the
 * intent the editor starts for a result, builds the picker from that intent, taps a row, backs
 * out, and feeds the picker's result back to the editor. The second test opens the dialog from
 * extraText, finds it by tag, taps a row and confirms with subtitleText. Both rely on laidOut,
 * because the lists create no child rows until measured and laid out.
 */
package app.fenlerix.main;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.database.MatrixCursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.alarm.binding.RingtoneItemLayoutBinding;
import app.alarm.binding.RowVolumeBinding;
import app.alarm.binding.ViewModelBindingBase;
import app.alarm.ui.VolumeListDialog;
import app.perf.AppSearchUtils;
import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.data.model.RingToneModel;
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;
import com.welrovan.android.fenlerix.presentation.alarm.ui.SelectRingtoneActivity;
import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alarm editor's ringtone picker (rows from RingtoneManager, a tapped row returned to the editor) and its duration dialog. */
@RunWith(RobolectricTestRunner.class)
public class RingtonePickerTest {

    /**
     * A RecyclerView adds child views only on layout, so this measures and lays out an exactly
     * sized 1080 by 4000 viewport. That height is tall enough for the three or six rows these
     * tests use, so getChildCount equals the number of rows.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Builds the editor from the add-alarm intent for AlarmType.Alarm, runs setup to take it
     * through create, start and resume, and settles pending work before the caller touches its
     * views.
     */
    private static AddAlarmActivity openEditor() throws InterruptedException {
        Intent open = AppSearchUtils.createAddAlarmIntent(AlarmType.Alarm, RuntimeEnvironment.getApplication());
        AddAlarmActivity editor = Robolectric.buildActivity(AddAlarmActivity.class, open).setup().get();
        AlarmTabTest.settle();
        return editor;
    }

    @Test
    public void pickerListsTheDeviceRingtonesAndTheTappedOneReturnsToTheEditor() throws InterruptedException {
        // The device's alarm tones, served where RingtoneManager reads them.
        Robolectric.buildContentProvider(DeviceTones.class).create(MediaStore.AUTHORITY);

        AddAlarmActivity editor = openEditor();
        // Clicking the tone name makes the editor start the picker for a result; idling the main
        // looper lets that start be recorded before it is read back.
        editor.getBinding().nameText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is built from this exact intent so it sees the editor's extras, and the same
        // intent is passed to receiveResult later to match the request.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        SelectRingtoneActivity picker = Robolectric.buildActivity(SelectRingtoneActivity.class, pick).setup().get();
        AlarmTabTest.settle();

        RecyclerView list = laidOut(picker.findViewById(ch.android.launcher.R.id.selectRingtoneList));
        // The list has three rows: a default entry, then Argon (_id 11) and Helium (_id 12) in the
        // order DeviceTones returns them. Helium is therefore at index 2.
        assertEquals("the default tone and the two device tones", 3, list.getChildCount());
        assertEquals("Helium", ringtoneRow(list.getChildAt(2)).titleText.getText().toString());
        assertEquals("the editor's tone (the first device tone) is marked", View.VISIBLE,
                ringtoneRow(list.getChildAt(1)).container.getVisibility());

        list.getChildAt(2).performClick();
        AlarmTabTest.settle();
        assertEquals("Helium", picker.viewModel.selectedRingtone.getName());
        assertTrue("the tapped tone is previewed", picker.viewModel.isPlaying.get());
        // The selection changes row state, so the list is laid out again and rebound before the
        // marks are read.
        laidOut(list);
        assertEquals("the tapped row is marked", View.VISIBLE, ringtoneRow(list.getChildAt(2)).container.getVisibility());
        assertEquals(View.GONE, ringtoneRow(list.getChildAt(1)).container.getVisibility());

        // Backing out is what finishes the picker with result code 1002 and the chosen tone in its
        // result intent.
        picker.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1002, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // Delivers the picker's result to the editor as if the started activity had returned. The
        // expected id 12 comes from Helium's _id in DeviceTones.
        shadowOf(editor).receiveResult(pick, 1002, result);
        AlarmTabTest.settle();
        RingToneModel chosen = editor.viewModel.ringtone;
        assertEquals("Helium", chosen.getName());
        assertEquals(Integer.valueOf(12), chosen.getId());
        assertEquals("Helium", editor.getBinding().nameText.getText().toString());
    }

    @Test
    public void durationDialogListsTheSnoozeTimesAndThePickReachesTheEditor() throws InterruptedException {
        AddAlarmActivity editor = openEditor();
        editor.getBinding().extraText.performClick();
        AlarmTabTest.settle();
        // The dialog is found by the tag it is shown under, its class's canonical name.
        Fragment shown = editor.getSupportFragmentManager().findFragmentByTag(VolumeListDialog.class.getCanonicalName());
        ViewModelBindingBase dialog = ((VolumeListDialog) shown).getBinding();
        RecyclerView rows = laidOut(dialog.itemList);
        assertEquals("snooze_time_list: 1, 5, 10, 15, 20 and 30 minutes", 6, rows.getChildCount());
        // Index 2 is the third entry of the six-item list, the 10-minute one.
        RowVolumeBinding tenMinutes = DataBindingUtil.getBinding(rows.getChildAt(2));
        assertEquals("10 Minutes", ((TextView) tenMinutes.bottomView).getText().toString());
        assertEquals(editor.getString(ch.android.launcher.R.string.snoozeDuration), dialog.footerText.getText().toString());
        // Forces a full rebind of the dialog so the next checks confirm the item list and its rows
        // survive it.
        dialog.invalidateAll();
        dialog.executePendingBindings();
        assertEquals(6, dialog.viewModel.volumeItems.size());
        assertEquals("the rows stay after a rebind", 6, laidOut(dialog.itemList).getChildCount());

        // Tapping a row selects it, and clicking subtitleText then commits the pick. The editor
        // should then hold Pair(10, MINUTES).
        rows.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.subtitleText.performClick();
        AlarmTabTest.settle();
        assertEquals(new Pair(10, TimeUnit.MINUTES), editor.viewModel.autoDismissDelay);
        assertTrue(editor.getBinding().extraText.getText().toString(),
                editor.getBinding().extraText.getText().toString().contains("10"));
    }

    /** MediaStore's internal audio as RingtoneManager queries it (_id, title, base uri, sort key): two alarm tones. */
    public static class DeviceTones extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor carries the four columns listed above even when it is empty. Any URI
            // other than internal audio gets zero rows rather than null.
            MatrixCursor tones = new MatrixCursor(new String[]{"_id", "title", "uri", "title_key"});
            if (!MediaStore.Audio.Media.INTERNAL_CONTENT_URI.equals(uri)) {
                return tones;
            }
            // Each row's uri column is set to the queried URI string itself.
            tones.addRow(new Object[]{11, "Argon", uri.toString(), "argon"});
            tones.addRow(new Object[]{12, "Helium", uri.toString(), "helium"});
            return tones;
        }

        /**
         * The other operations do nothing: no type, no inserted URI, and zero rows deleted or
         * updated.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Returns the data binding attached to a row view, or null if the view has none.
     */
    private static RingtoneItemLayoutBinding ringtoneRow(View row) {
        return DataBindingUtil.getBinding(row);
    }
}
