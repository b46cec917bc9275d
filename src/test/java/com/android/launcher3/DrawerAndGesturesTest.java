/*
 * Walks the launcher's settings, gestures and app drawer under Robolectric. A double-tap handler
 * picked in the settings gesture page is saved as JSON in the default preferences, and a freshly
 * started launcher reads it back. Synthetic touch events drive the double tap and a swipe up.
 * Next, the drawer is searched, given a custom tab holding two apps, and recoloured by writing
 * theme values straight into the preferences. Finally, a dock colour written the same way is
 * checked on a second launcher.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.factory.FormatDateLabel;
import app.factory.TabsManager;
import ch.android.launcher.LawnchairLauncher;
import ch.android.launcher.settings.ui.SettingsActivity;
import com.android.launcher3.util.ComponentKey;
import tabs.CustomTab;
import theme.color.AppTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A gesture picked in the settings' gesture page, the app drawer opened by a swipe up and searched, a drawer tab with two picked apps, the drawer's
 * theme colour. One method: the preference store and the theme state are statics that outlive a test's application.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndGesturesTest {

    /**
     * Each event uses x 160 and no meta state. down is the gesture's start time and at is the
     * event's own time, so all events of one gesture must share the same down.
     */
    private static void touch(LawnchairLauncher launcher, long down, long at, int action, float y) {
        launcher.dispatchTouchEvent(MotionEvent.obtain(down, at, action, 160, y, 0));
    }

    private static List<String> titles(List<AppInfo> apps) {
        List<String> titles = new ArrayList<>();
        for (AppInfo app : apps) titles.add(String.valueOf(app.title));
        return titles;
    }

    /**
     * Searches depth first for a TextView whose text equals text; any other leaf view gives false.
     */
    private static boolean hasText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView) return text.contentEquals(((android.widget.TextView) view).getText());
        if (!(view instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void gesturesRunTheirHandlersAndTheDrawerTabShowsItsPickedApps() throws InterruptedException {
        FirstRunTest.install("com.example.notes", "Notes");
        FirstRunTest.install("com.example.camera", "Camera");
        FirstRunTest.install("com.example.radio", "Radio");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() rather than apply(), so the flag is written before any activity reads it.
        prefs.edit().putBoolean("sidebar_intro_shown", true).commit();

        // Settings > Gestures: the double tap's handler is picked in its dialog and kept as JSON.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(android.R.id.content))
                .findPreference("pref_gestures").performClick();
        // The gestures preference opens its page as a new SettingsActivity; the started intent is
        // replayed here to build that page.
        SettingsActivity page = Robolectric.buildActivity(SettingsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ((PreferenceFragmentCompat) page.getSupportFragmentManager().findFragmentById(android.R.id.content))
                .findPreference("pref_gesture_double_tap").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The handler picker is a preference dialog fragment, found by this tag.
        DialogFragment picker = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("android.support.v7.preference.PreferenceFragment.DIALOG");
        RecyclerView handlers = picker.getDialog().findViewById(2131428059);
        // measure(0, 0) is UNSPECIFIED in both directions. Laying out in a 1000 by 4000 box then
        // creates the rows, so their text can be searched.
        handlers.measure(0, 0);
        handlers.layout(0, 0, 1000, 4000);
        for (int i = 0; i < handlers.getChildCount(); i++) {
            // Each row whose subtree shows "Open launcher settings" is clicked.
            if (hasText(handlers.getChildAt(i), "Open launcher settings")) handlers.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The pick is stored as a JSON string that names the handler class.
        assertTrue(prefs.getString("pref_gesture_double_tap", "").contains("OpenSettingsGestureHandler"));
        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        FirstRunTest.settle();
        // Drains every activity the launcher started during startup, so the next
        // getNextStartedActivity sees only what the double tap starts.
        while (shadowOf(launcher).getNextStartedActivity() != null) { }

        // A double tap runs the handler saved for it.
        long t = SystemClock.uptimeMillis();
        // Two down–up pairs at the same spot, 120 ms apart and 50 ms long each, make one double
        // tap.
        touch(launcher, t, t, MotionEvent.ACTION_DOWN, 300);
        touch(launcher, t, t + 50, MotionEvent.ACTION_UP, 300);
        touch(launcher, t + 120, t + 120, MotionEvent.ACTION_DOWN, 300);
        touch(launcher, t + 120, t + 170, MotionEvent.ACTION_UP, 300);
        shadowOf(Looper.getMainLooper()).idle();
        // The saved handler must start SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // A swipe up (the default handler) opens the drawer.
        long down = SystemClock.uptimeMillis();
        // One gesture over 30 ms: down at y 400, moves to 300 and 200, up at 100, an upward swipe
        // of 300 pixels.
        touch(launcher, down, down, MotionEvent.ACTION_DOWN, 400);
        touch(launcher, down, down + 10, MotionEvent.ACTION_MOVE, 300);
        touch(launcher, down, down + 20, MotionEvent.ACTION_MOVE, 200);
        touch(launcher, down, down + 30, MotionEvent.ACTION_UP, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isAllAppsVisible());
        // containsAll checks only that the three installed apps are among the apps shown.
        assertTrue(titles(launcher.getAppsView().getShownApps()).containsAll(List.of("Notes", "Camera", "Radio")));

        // The drawer's search field lists the apps that AppSearchAlgorithm finds; emptied, the tab again.
        launcher.getAppsView().getSearchField().setText("ra");
        // Results arrive after the text changes, so this polls up to 100 times, 20 ms apart, for
        // exactly one app. "ra" must give Radio alone, even though Camera also contains "ra", so a
        // plain substring match would fail this.
        for (int i = 0; i < 100 && launcher.getAppsView().getShownApps().size() != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("Radio"), titles(launcher.getAppsView().getShownApps()));
        // There is no wait after emptying the field, so the full list must be back as soon as
        // setText returns.
        launcher.getAppsView().getSearchField().setText("");
        assertTrue(titles(launcher.getAppsView().getShownApps()).containsAll(List.of("Notes", "Camera", "Radio")));

        // The tab is built through the model, not the UI. Two ComponentKeys for the current user
        // go into its app list, saveGroups stores them, and showAllApps rebuilds the tab bar.
        TabsManager tabs = FormatDateLabel.getInstance(launcher).getTabsManager();
        CustomTab mine = (CustomTab) tabs.addTab(TabsManager.TYPE_CUSTOM);
        mine.getApps().add(new ComponentKey(new ComponentName("com.example.notes", "com.example.notes.Main"), Process.myUserHandle()));
        mine.getApps().add(new ComponentKey(new ComponentName("com.example.radio", "com.example.radio.Main"), Process.myUserHandle()));
        tabs.saveGroups();
        launcher.showAllApps();
        // Tab bar child 1 is the tab after the first. Its apps must be exactly Notes then Radio,
        // in the order they were added.
        launcher.getAppsView().getTabsBar().getChildAt(1).performClick();
        assertEquals(List.of("Notes", "Radio"), titles(launcher.getAppsView().getShownApps()));

        // Back closes the drawer; its background follows the theme.
        launcher.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(launcher.isAllAppsVisible());
        int light = launcher.getAppsView().getBackgroundTintList().getDefaultColor();
        // A luminance above 0.5 marks a light background for the default theme.
        assertTrue(ColorUtils.calculateLuminance(light) > 0.5);
        // Writing "4" straight into the preference sets the same Dark value the settings list
        // stores; showAllApps and an idle let the drawer repaint.
        prefs.edit().putString("pref_launcherTheme", "4").commit();
        launcher.showAllApps();
        shadowOf(Looper.getMainLooper()).idle();
        int dark = launcher.getAppsView().getBackgroundTintList().getDefaultColor();
        assertTrue(Integer.toHexString(dark), ColorUtils.calculateLuminance(dark) < 0.5);
        // In Dark and Black the labels, the search hint and the typed text take the drawer's label colour and stand out.
        for (String choice : new String[] {"4", "12"}) {
            prefs.edit().putString("pref_launcherTheme", choice).commit();
            launcher.showAllApps();
            shadowOf(Looper.getMainLooper()).idle();
            int background = launcher.getAppsView().getBackgroundTintList().getDefaultColor();
            int label = AppTheme.getInstance(launcher).getColor(AppTheme.DRAWER_LABEL);
            // The search hint, the typed text and the first drawer row must all use the
            // DRAWER_LABEL colour. That colour must keep a contrast ratio above 4.5 against the
            // background, with the choice as the failure message.
            assertEquals(label, launcher.getAppsView().getSearchField().getCurrentHintTextColor());
            assertEquals(label, launcher.getAppsView().getSearchField().getCurrentTextColor());
            assertEquals(label, ((android.widget.TextView) launcher.getAppsView().getAppsList().getChildAt(0)).getCurrentTextColor());
            assertTrue(choice, ColorUtils.calculateContrast(label, background) > 4.5);
        }

        // A colour picked for the dock is its background on the next start.
        prefs.edit().putString("pref_dockColorResolver", "ch.android.launcher.colors.RGBColorResolver|255|0|0").commit();
        // The resolver is stored as a class name followed by pipe-separated values. With 255, 0
        // and 0, the second launcher's hotseat tint must be Color.RED on start.
        Launcher again = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        assertEquals(android.graphics.Color.RED, again.findViewById(R.id.hotseat).getBackgroundTintList().getDefaultColor());
    }
}
