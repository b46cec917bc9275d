/*
 * Drives the settings activity under Robolectric the way a user would, then checks what each tap
 * stores and what the home screen shows. The single test runs in order from the theme list,
 * through the black switch, to the grid page. screen() finds the preference fragment hosted in an
 * activity's content view, and pick() opens a list preference's dialog and taps the row with a
 * matching label. Order matters here: the black switch is only enabled after Dark is picked. The
 * home screen is also built before the grid changes, so its row count can be compared before and
 * after.
 */
package ch.android.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

import app.actions.LauncherDataStore;
import app.theme.core.GestureHandler;
import app.settings.components.GridSizeFragment;
import ch.android.launcher.LawnchairLauncher;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import ch.android.launcher.settings.ui.SettingsActivity;
import helpers.GridSettings;
import theme.color.AppTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher settings screen: a theme picked from its list (and the black switch, which makes the drawer black) and a desktop grid set on its grid page are stored, and the home screen lays its pages out on that grid. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * Assumes the settings page is the fragment placed in android.R.id.content; any other
     * container gives null, and the cast passes that null on to the caller.
     */
    private static PreferenceFragmentCompat screen(SettingsActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void pick(Preference list, String label) {
        list.performClick();
        // The list's dialog is shown through the main looper, so the looper must be idled before
        // ShadowDialog.getLatestDialog() can return it.
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Rows are matched on the string form of each adapter item, so the label must equal
            // the shown text exactly, e.g. "Dark".
            if (label.equals(String.valueOf(rows.getAdapter().getItem(i)))) {
                // A null view is enough for the dialog's item listener, which stores the choice;
                // the second idle lets the dialog close and the change reach the preference.
                rows.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Failing here keeps a renamed or missing choice from passing silently as a pick that did
        // nothing.
        throw new AssertionError(label + " is not a choice of " + list.getKey());
    }

    @Test
    public void themeAndDesktopGridAreStored() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat settings = screen(activity);
        Preference black = settings.findPreference("pref_blackTheme");
        // The black switch must start disabled, so that the enabled check after Dark shows that
        // picking Dark is what unlocks it.
        assertTrue(!black.isEnabled());

        pick(settings.findPreference("pref_launcherTheme"), "Dark");
        LauncherDataStore store = LauncherDataStore.getInstance(activity);
        // Picking Dark stores theme value 4.
        assertEquals(4, store.getLauncherTheme());
        assertTrue("the black theme needs a dark one", black.isEnabled());
        black.performClick();
        // The black switch adds 8 to the stored value, so Dark plus black gives 12. GestureHandler
        // and AppTheme then both report black, and the drawer colour becomes Color.BLACK.
        assertEquals(4 | 8, store.getLauncherTheme());
        assertTrue(GestureHandler.Companion.getInstance(activity).isBlack());
        assertEquals(Color.BLACK, AppTheme.getInstance(activity).getColor(AppTheme.DRAWER));

        Launcher home = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        // The first page has 4 rows before the grid changes; this is the baseline for the 7
        // checked at the end.
        assertEquals(4, home.getWorkspace().getScreenWithId(0).getShortcutsAndWidgets().getRowCount());
        settings.findPreference("pref_gridSize").performClick();
        // The grid preference does not change the current page. It starts another SettingsActivity
        // whose "fragment" extra names GridSizeFragment, and that intent is replayed to build the
        // grid page.
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(GridSizeFragment.class.getName(), grid.getStringExtra("fragment"));
        SettingsActivity gridPage = Robolectric.buildActivity(SettingsActivity.class, grid).setup().get();
        SeekBarPreference rows = screen(gridPage).findPreference("pref_numRows");
        // callChangeListener runs the preference's listener the way a drag would, and setValue
        // then persists the value; GridSettings afterwards reports 7 rows.
        rows.callChangeListener(7);
        rows.setValue(7);
        assertEquals(7, GridSettings.INSTANCE.getInstance(activity).rows());

        // The running home screen lays its pages out on the stored grid.
        shadowOf(Looper.getMainLooper()).idle();
        // The launcher is fetched again from LauncherAppState after the idle, so the check uses
        // whichever instance the app holds once the grid has changed.
        home = LauncherAppState.getInstance(activity).getLauncher();
        assertEquals(7, home.getWorkspace().getScreenWithId(0).getShortcutsAndWidgets().getRowCount());
    }
}
