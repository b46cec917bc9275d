/*
 * Follows a user through the launcher's favourite-apps wizard under Robolectric: install three
 * apps, make the launcher the default home, tap the wizard's home-screen shortcut, pick two apps
 * and confirm. The shortcut tap starts an intent, which is fed back to the same launcher through
 * newIntent; that is where the wizard dialog fragment appears. Picks are made on the dialog's
 * RecyclerView rows through their data bindings. views() maps a model item back to the on-screen
 * view that holds it as its tag, and settle() follows each step because placements reach the main
 * looper over time.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.databinding.AdapterAppWizardItemBinding;

import java.util.ArrayList;
import java.util.List;

import ch.android.launcher.LawnchairLauncher;
import ch.android.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The favourite-apps wizard: its shortcut opens it, two apps picked in it land on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppWizardTest {

    /** The wizard posts each placement 50 ms apart, and a later post replaces one not yet handled. */
    private static void settle() throws InterruptedException {
        // 100 rounds of idle plus a 20 ms sleep give about 2 seconds of real time, enough for
        // posts spaced 50 ms apart to run one after another.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Walks the tree depth first and collects each view whose tag is the very same object. The
     * comparison is by identity, not equals, so only views bound to that exact ItemInfo match.
     */
    private static List<View> views(View root, Object tag) {
        List<View> found = new ArrayList<>();
        if (root.getTag() == tag) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), tag));
        }
        return found;
    }

    @Test
    public void twoAppsPickedInTheWizardLandOnTheHomeScreen() throws InterruptedException {
        FirstRunTest.install("com.example.notes", "Notes");
        FirstRunTest.install("com.example.camera", "Camera");
        FirstRunTest.install("com.example.radio", "Radio");
        // Marking the sidebar intro as shown keeps it from opening over the home screen; commit()
        // writes it before the launcher starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("sidebar_intro_shown", true).commit();
        // This launcher is the default home.
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering a preferred HOME activity makes the package manager resolve this launcher as
        // the default home.
        RuntimeEnvironment.getApplication().getPackageManager().addPreferredActivity(home,
                IntentFilter.MATCH_CATEGORY_EMPTY, null,
                new ComponentName(RuntimeEnvironment.getApplication(), LawnchairLauncher.class));

        ActivityController<LawnchairLauncher> controller = Robolectric.buildActivity(LawnchairLauncher.class).setup();
        Launcher launcher = controller.get();
        settle();
        ItemInfo shortcut = null;
        // The loop keeps the last workspace item whose intent action is ACTION_FAVOURITE_APPS; the
        // null check skips items with no intent.
        for (ItemInfo item : launcher.getModel().getWorkspaceItems()) {
            if (Launcher.ACTION_FAVOURITE_APPS.equals(item.intent == null ? null : item.intent.getAction())) shortcut = item;
        }
        assertNotNull("the favourite-apps shortcut is on the home screen", shortcut);

        // get(0) throws if no view on the workspace holds the shortcut as its tag.
        views(launcher.getWorkspace(), shortcut).get(0).performClick();
        // The tap starts an activity rather than opening the wizard itself. Delivering that intent
        // to the running launcher through newIntent is what shows the wizard.
        controller.newIntent(shadowOf(launcher).getNextStartedActivity());
        settle();
        // The wizard is found by its fragment tag; null here means newIntent did not open it.
        DialogFragment wizard = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("AppSelectionWizardDialog2000");
        assertNotNull(wizard);
        RecyclerView apps = wizard.getDialog().findViewById(R.id.rv_installed_apps);
        // A RecyclerView creates no rows until it is measured and laid out. Giving it a box 1080
        // wide and up to 4000 high creates the rows the loop below walks.
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        apps.layout(0, 0, 1080, 4000);
        for (int i = 0; i < apps.getChildCount(); i++) {
            AdapterAppWizardItemBinding row = DataBindingUtil.getBinding(apps.getChildAt(i));
            String name = row.appName.getText().toString();
            // Tapping a row's card picks that app. Radio is left unpicked so the final check can
            // show that only picked apps are placed.
            if (name.equals("Notes") || name.equals("Camera")) row.appCard.performClick();
        }
        // Confirming starts the 50 ms spaced placements that settle() then waits for.
        wizard.getDialog().findViewById(R.id.yes_btn).performClick();
        settle();

        List<String> titles = new ArrayList<>();
        for (ItemInfo item : launcher.getModel().getWorkspaceItems()) titles.add(String.valueOf(item.title));
        assertTrue(titles.toString(), titles.contains("Notes") && titles.contains("Camera"));
        assertTrue(titles.toString(), !titles.contains("Radio"));
    }
}
