/*
 * Drives a gesture shortcut from end to end. The shortcut picker's list produces a shortcut
 * intent, and that intent, started on LawnchairShortcutActivity, forwards to LawnchairLauncher.
 * Once its main looper is drained, the launcher starts SettingsActivity. A second pass serializes
 * a StartAppGestureHandler aimed at SettingsActivity and checks that the shortcut activity, given
 * that spec under START_ACTION, starts nothing.
 */
package ch.android.launcher.gestures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.android.launcher.LawnchairLauncher;
import ch.android.launcher.gestures.handlers.StartAppGestureHandler;
import ch.android.launcher.settings.ui.SettingsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureShortcutTest {

    /** A shortcut picked in the list opens the home screen, which runs its handler; another app's spec is held to what it may start itself. */
    @Test
    public void aGestureShortcutRunsItsHandlerOnTheHomeScreen() throws Exception {
        LawnchairShortcutActivity picker = Robolectric.buildActivity(LawnchairShortcutActivity.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        // The picker's content view holds the list as its first child. Measuring with zero specs
        // and laying it out at 1000 by 4000 makes the RecyclerView bind its rows, so their labels
        // can be read.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks each row whose text equals the label exactly; every row is cast to TextView.
            if ("Open launcher settings".contentEquals(((TextView) list.getChildAt(i)).getText())) list.getChildAt(i).performClick();
        }
        // The picker hands the shortcut back as its result, with the launchable intent under
        // EXTRA_SHORTCUT_INTENT.
        Intent shortcut = shadowOf(picker).getResultIntent().getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        LawnchairShortcutActivity started = Robolectric.buildActivity(LawnchairShortcutActivity.class, shortcut).setup().get();
        Intent home = shadowOf(started).getNextStartedActivity();
        assertEquals(LawnchairLauncher.class.getName(), home.getComponent().getClassName());
        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class, home).setup().get();
        // The launcher runs the handler on the main looper after setup, so the looper is drained
        // before the started activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> opened = new java.util.ArrayList<>();
        // Collects every intent the launcher started, in order, so the assertion does not depend
        // on where the settings page falls among them.
        for (Intent next; (next = shadowOf(launcher).getNextStartedActivity()) != null; ) opened.add(next.getComponent().getClassName());
        assertTrue(opened.toString(), opened.contains(SettingsActivity.class.getName()));

        // An app's intent to the launcher's own settings, which other apps can't start, opens nothing.
        Intent settings = new Intent().setClassName(picker, SettingsActivity.class.getName());
        // The handler's toString serves as the serialized spec that is passed in EXTRA_HANDLER
        // below.
        String spec = new StartAppGestureHandler(picker, new JSONObject().put("intent", settings.toUri(0))).toString();
        LawnchairShortcutActivity other = Robolectric.buildActivity(LawnchairShortcutActivity.class,
                new Intent(LawnchairShortcutActivity.START_ACTION).putExtra(LawnchairShortcutActivity.EXTRA_HANDLER, spec)).setup().get();
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
