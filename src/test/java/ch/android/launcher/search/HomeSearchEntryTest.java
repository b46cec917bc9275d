/*
 * Checks the entry points into the search screen from outside it. A click on the launcher's
 * workspace search bar starts NewSearchActivity tagged search_homepage.
 * PersistentNotificationClickHandlerActivity is built with each notification action and its extras
 * as its intent, and its shadow's next started activity is checked each time: a search tagged
 * search_notification, a view of a word's link, or the deep link passed in.
 */
package ch.android.launcher.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.PreferenceManager;

import ch.android.launcher.LawnchairLauncher;
import ch.android.launcher.R;
import ch.android.launcher.util.notification.PersistentNotificationClickHandlerActivity;
import com.android.launcher3.FirstRunTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ways into search from outside its screen: the home screen's search widget and the persistent notification's actions (search, a word's link, a sidebar deep link). */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchEntryTest {

    @Test
    public void theHomeSearchWidgetAndTheNotificationOpenTheSearchScreenAndAWordsLink() throws Exception {
        // Set before the launcher is built, so the launcher's first start already reads it; commit
        // writes it synchronously.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("sidebar_intro_shown", true).commit();
        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        FirstRunTest.settle();
        // Drops whatever the launcher started on its own start, so the next started activity can
        // only come from the search bar click.
        shadowOf(launcher).clearNextStartedActivities();
        launcher.findViewById(R.id.workspace_search_bar).performClick();
        Intent search = shadowOf(launcher).getNextStartedActivity();
        assertEquals(NewSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("search_homepage", search.getStringExtra("source"));

        PersistentNotificationClickHandlerActivity clicked = Robolectric.buildActivity(PersistentNotificationClickHandlerActivity.class,
                new Intent("searchClicked").setClass(launcher, PersistentNotificationClickHandlerActivity.class)).setup().get();
        assertEquals("search_notification", shadowOf(clicked).getNextStartedActivity().getStringExtra("source"));
        // Once it has forwarded the click, the handler finishes itself.
        assertTrue(clicked.isFinishing());

        PersistentNotificationClickHandlerActivity word = Robolectric.buildActivity(PersistentNotificationClickHandlerActivity.class,
                new Intent("popularSearchClicked").setClass(launcher, PersistentNotificationClickHandlerActivity.class)
                        .putExtra("popular_search_keyword", "weather")
                        .putExtra("popular_search_re_url", "http://127.0.0.1:8089/hotwords/click?w=weather")).setup().get();
        Intent link = shadowOf(word).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The word's link is opened as it was given, query string included, as a plain view
        // intent.
        assertEquals("http://127.0.0.1:8089/hotwords/click?w=weather", link.getDataString());

        String timer = "media://minus_one?feature_type=fenlerix&tab=Timer&event_extra=restart_timer";
        PersistentNotificationClickHandlerActivity deepLink = Robolectric.buildActivity(PersistentNotificationClickHandlerActivity.class,
                new Intent("deeplink_action").setClass(launcher, PersistentNotificationClickHandlerActivity.class)
                        .putExtra("deeplink_extra", timer)).setup().get();
        // The deep link extra becomes the started intent's data unchanged, with every query
        // parameter kept.
        assertEquals(timer, shadowOf(deepLink).getNextStartedActivity().getDataString());
    }
}
