/*
 * Exercises the search screens against StandInServer and Robolectric's package manager. Each test
 * builds LawnchairLauncher, opens NewSearchActivity or SearchVariantActivity through their
 * companion intent builders, and types into etSearch. It then waits with settle for the background
 * work before looking for texts in the view tree. The helpers texts and find walk that tree
 * recursively, and find fails with every text it saw. Effects that leave the screen are read from
 * the started activities of the screen or the application, and logged events from the analytics
 * database plus the server's received requests.
 */
package ch.android.launcher.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.UserHandle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ch.android.launcher.LawnchairLauncher;
import ch.android.launcher.R;
import ch.android.launcher.search.variant.SearchVariantActivity;
import com.welrovan.android.voice_search.SpeechToTextActivity;
import com.android.launcher3.FirstRunTest;
import com.android.launcher3.model.AppLaunchTracker;
import standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The search screen: an app started last is among the recent apps of a cleared field; a typed prefix lists the stand-in's suggestions and the matching installed app, whose cell starts nothing once the app has no launch activity; a query passed at open is searched at once; a tapped suggestion opens the web search and is kept as a recent search, which a long press offers to delete; a recent search deleted by long press leaves the open screen at once (both screens) and is logged; the hot words show and send their pixels, on the search screen and in the drawer's search; the text-action row; the variant screen and its voice search; a two-word query. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    @After
    public void stopServer() {
        // Runs after every test, a failing one included, so a server started inside one test is
        // stopped before the next test starts its own.
        StandInServer.stop();
    }

    /**
     * Gives both the main looper and background threads time. Fifteen rounds each advance the
     * looper clock by 200 ms and then sleep 100 ms of real time: about 3 s of looper time and 1.5
     * s of wall time per call.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    private static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        // EditText extends TextView and is left out on purpose. Otherwise the field holding a
        // typed query would itself match a search for that query's text.
        if (root instanceof TextView && !(root instanceof EditText)) found.add((TextView) root);
        if (root instanceof ViewGroup) {
            // Depth first, parent before children, so find returns the first match in layout
            // order.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }

    /**
     * Throws instead of returning null, so callers can chain on the result. The message lists
     * every text passed on the way, which shows what was on screen instead.
     */
    private static TextView find(View root, String text) {
        List<String> shown = new ArrayList<>();
        for (TextView view : texts(root)) {
            if (text.contentEquals(view.getText())) return view;
            shown.add(String.valueOf(view.getText()));
        }
        throw new AssertionError(text + " is not shown: " + shown);
    }

    private static NewSearchActivity open(LawnchairLauncher launcher) throws InterruptedException {
        // Every open uses the same intent with source search_homepage; the text-action test passes
        // a text and a URL where this passes the two nulls.
        Intent intent = NewSearchActivity.Companion.newIntent(launcher, false, null, null, "search_homepage");
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, intent).setup().get();
        settle();
        return search;
    }

    @Test
    public void suggestionsAppsAndRecentSearches() throws Exception {
        // Started inside the test rather than in a class hook, so each test gets a fresh server
        // and the After method can stop it.
        StandInServer server = StandInServer.start();
        // Robolectric would bind the custom-tabs service with a null name, which a device never does.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        // Installed before the launcher starts, so both apps are in its list; Weather Now is the
        // app that later matches the prefix wea.
        FirstRunTest.install("com.example.weather", "Weather Now");
        FirstRunTest.install("com.example.radio", "Radio");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("sidebar_intro_shown", true).commit();
        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        FirstRunTest.settle();
        // An app started last but not yet in the launcher's list is among the recent apps once the field is cleared.
        FirstRunTest.install("com.example.notes", "Notes");
        UserHandle user = android.os.Process.myUserHandle();
        ActivityInfo notes = launcher.getPackageManager().getActivityInfo(new ComponentName("com.example.notes", "com.example.notes.Main"), 0);
        // LauncherActivityInfo has no public constructor, so it is built by reflection. The shadow
        // of LauncherApps then reports Notes from a LauncherActivityInfoInternal made of the
        // package manager's ActivityInfo and an incremental state that is not loading and at full
        // progress.
        shadowOf(launcher.getSystemService(LauncherApps.class)).addActivity(user, ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, launcher), ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(notes, new IncrementalStatesInfo(false, 1f, 0L), user))));
        // Records the launch straight through the tracker, so Notes counts as started without any
        // activity being launched.
        AppLaunchTracker.INSTANCE.get(launcher).onStartApp(notes.getComponentName(), user, null);

        NewSearchActivity search = open(launcher);
        ((EditText) search.findViewById(R.id.etSearch)).setText("x");
        // The field is typed into and then cleared, each time followed by settle, so the list read
        // below is the one for a cleared field rather than the one shown at open.
        settle();
        ((EditText) search.findViewById(R.id.etSearch)).setText("");
        settle();
        find(search.findViewById(R.id.rvSearchApp), "Notes");
        // The open screen shows the stand-in's hot words (bid from hotwords_config's keywords) and sends their pixels.
        // The words come from the stand-in in the background.
        for (int i = 0; i < 10 && texts(search.getWindow().getDecorView()).stream().noneMatch(v -> "weather today".contentEquals(v.getText())); i++) settle();
        find(search.getWindow().getDecorView(), "weather today");
        // Each word's pixels are sent in the background, in no set order.
        for (int i = 0; i < 10 && server.received("/hotwords/pixel").stream().noneMatch(r -> r.query.contains("q=weather")); i++) settle();
        // The wait above gives up after ten settle rounds; this assertion then reports a pixel
        // that never arrived.
        assertTrue(server.received("/hotwords/pixel").stream().anyMatch(r -> r.query.contains("q=weather")));
        ((EditText) search.findViewById(R.id.etSearch)).setText("wea");
        // With wea typed, suggestions fill rvSearchResults and the matching installed app shows in
        // rvSearchApp.
        settle();
        View list = search.findViewById(R.id.rvSearchResults);
        // An app cell tapped once its app has no launch activity starts nothing.
        View cell = find(search.findViewById(R.id.rvSearchApp), "Weather Now");
        // The activity is removed after the cell is shown, so the cell stays in place and the
        // click has to look up the launch activity at tap time.
        shadowOf(search.getPackageManager()).removeActivity(new ComponentName("com.example.weather", "com.example.weather.Main"));
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        // Clears earlier starts, so a null next start can only mean the click started nothing.
        shadowOf(search).clearNextStartedActivities();
        cell.performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        // The matched text sits inside its row; the loop below climbs to the list's direct child
        // so the click lands on the row itself.
        View row = find(list, "wea news");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        settle();
        // The web search is started from the application context.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // Only the end is checked: the query with its space encoded as a plus, whatever engine URL
        // comes before it.
        assertTrue(web.getDataString(), web.getDataString().endsWith("q=wea+news"));

        // The next search screen lists it among the recent searches.
        NewSearchActivity again = open(launcher);
        View recent = find(again.getWindow().getDecorView(), "wea news");
        // A long press offers to delete it.
        while (!recent.isLongClickable()) recent = (View) recent.getParent();
        recent.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        settle();
        // A new screen is opened, so the check reads the stored recent searches rather than the
        // state of the screen that was long-pressed.
        NewSearchActivity third = open(launcher);
        for (TextView view : texts(third.getWindow().getDecorView())) assertTrue(!"wea news".contentEquals(view.getText()));

        // The drawer's search field shows the hot words too (PopularWordAdapter), and sends their pixels.
        int pixels = server.received("/hotwords/pixel").size();
        // The pixel count taken just before is the baseline: only a count above it proves the
        // drawer sent pixels of its own.
        launcher.showAllApps();
        launcher.getAppsView().getSearchField().setText("wea");
        for (int i = 0; i < 10 && texts(launcher.getAppsView()).stream().noneMatch(v -> "weather today".contentEquals(v.getText())); i++) settle();
        find(launcher.getAppsView(), "weather today");
        for (int i = 0; i < 10 && server.received("/hotwords/pixel").size() == pixels; i++) settle();
        assertTrue(server.received("/hotwords/pixel").size() > pixels);
    }

    @Test
    public void aSearchQueryExtraOpensTheScreenInSearchMode() throws Exception {
        StandInServer server = StandInServer.start();
        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        // With search_query set, the screen searches at open, so suggestions for wea appear
        // without any typing.
        Intent intent = NewSearchActivity.Companion.newIntent(launcher, false, null, null, "search_homepage").putExtra("search_query", "wea");
        // The hot words' request carries the install date in ASCII digits on a device whose locale writes others.
        Locale locale = Locale.getDefault();
        // This locale formats numbers with Arabic-Indic digits by default, so a date formatted in
        // the default locale would fail the ASCII pattern below.
        Locale.setDefault(new Locale("ar", "EG"));
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, intent).setup().get();
        settle();
        // Restored as soon as the screen has started and settled; only that part runs under the
        // changed locale.
        Locale.setDefault(locale);
        find(search.findViewById(R.id.rvSearchResults), "wea news");
        // (?s) lets .* span line breaks in the request body; install_date must be a JSON string of
        // four, two and two ASCII digits joined by hyphens.
        assertTrue(server.received("/hotwords/").stream().anyMatch(r -> r.body.matches("(?s).*\"install_date\":\"\\d{4}-\\d{2}-\\d{2}\".*")));
    }

    /** Deletes the recent search shown as {@code text} by a long press and its popup; true when the open screen no longer shows it. */
    private static boolean deleteRecent(Activity screen, String text) throws InterruptedException {
        View recent = find(screen.getWindow().getDecorView(), text);
        while (!recent.isLongClickable()) recent = (View) recent.getParent();
        recent.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        settle();
        // isShown is false when the view or any ancestor is hidden, so a row still in the tree but
        // hidden counts as gone; only a visible match makes the result false.
        return texts(screen.getWindow().getDecorView()).stream().noneMatch(v -> text.contentEquals(v.getText()) && v.isShown());
    }

    @Test
    public void aRecentSearchDeletedByLongPressLeavesTheOpenScreenAndIsLogged() throws Exception {
        StandInServer server = StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        // Each query goes through a new screen with the keyboard's search action, which keeps it
        // as a recent search for the deletions below.
        for (String query : new String[] {"garden tools", "river walk"}) {
            EditText field = open(launcher).findViewById(R.id.etSearch);
            field.setText(query);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            settle();
        }
        // One deletion on each screen type: garden tools on NewSearchActivity, then river walk on
        // SearchVariantActivity.
        assertTrue(deleteRecent(open(launcher), "garden tools"));
        SearchVariantActivity variant = Robolectric.buildActivity(SearchVariantActivity.class,
                SearchVariantActivity.Companion.getIntent(launcher, "search_homepage")).setup().get();
        settle();
        assertTrue(deleteRecent(variant, "river walk"));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("analytics_event_database").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The trailing & limits the match to this exact event name, not a longer one that shares
        // its start.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM AnalyticsEventEntity WHERE pixel LIKE '%event_name=search_history_delete_click&%'", null)) {
            c.moveToFirst();
            // An event is either still stored in AnalyticsEventEntity or already sent to the
            // server, so the two counts are summed. Two means one event per deletion, wherever
            // each one ended up.
            assertEquals(2, c.getLong(0) + server.received("/analytics/").stream()
                    .filter(r -> r.query.contains("event_name=search_history_delete_click&")).count());
        } finally {
            db.close();
        }
    }

    @Test
    public void aTwoWordQueryIsEncodedOnceAndFindsItsRecentSearch() throws Exception {
        StandInServer server = StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        NewSearchActivity search = open(launcher);
        EditText field = search.findViewById(R.id.etSearch);
        field.setText("garden tools");
        settle();
        // The suggestion appearing shows that a request went out for the two-word text.
        find(search.findViewById(R.id.rvSearchResults), "garden tools weather");
        // q=garden+tools& shows the space encoded once, as a plus; encoding it twice would have
        // turned the plus into %2B.
        assertTrue(server.received("/suggest/").stream().anyMatch(r -> r.query.startsWith("q=garden+tools&")));
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        NewSearchActivity again = open(launcher);
        ((EditText) again.findViewById(R.id.etSearch)).setText("garden t");
        settle();
        // A new screen typed with garden t lists the full query, so it was kept as typed, with its
        // space.
        find(again.findViewById(R.id.rvSearchResults), "garden tools");
    }

    @Test
    public void theTextActionRowOpensEditsAndCopiesItsUrl() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        // A text and a URL passed at open show the text-action row for that URL before anything is
        // typed.
        Intent intent = NewSearchActivity.Companion.newIntent(launcher, false, "weather", "https://example.com/weather", "search_homepage");
        NewSearchActivity search = Robolectric.buildActivity(NewSearchActivity.class, intent).setup().get();
        settle();
        View list = search.findViewById(R.id.rvSearchResults);
        find(list, "https://example.com/weather");
        // btnCopy puts the URL on the clipboard as the first item of the primary clip.
        list.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/weather", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        // textPanel opens the URL; as with the web searches, that start is read from the
        // application, not from the screen.
        list.findViewById(R.id.textPanel).performClick();
        settle();
        assertEquals("https://example.com/weather", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // btnEdit copies the URL into the search field for editing.
        list.findViewById(R.id.btnEdit).performClick();
        assertEquals("https://example.com/weather", ((EditText) search.findViewById(R.id.etSearch)).getText().toString());
        // Cleared again, the field shows the row again.
        ((EditText) search.findViewById(R.id.etSearch)).setText("");
        settle();
        find(list, "https://example.com/weather");
    }

    @Test
    public void theVariantScreenOpensATappedSuggestionAndStartsVoiceSearch() throws Exception {
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        LawnchairLauncher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        SearchVariantActivity search = Robolectric.buildActivity(SearchVariantActivity.class,
                SearchVariantActivity.Companion.getIntent(launcher, "search_homepage")).setup().get();
        settle();
        ((EditText) search.findViewById(R.id.etSearch)).setText("wea");
        settle();
        View row = find(search.findViewById(R.id.rvSearchSuggestions), "wea news");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        settle();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(web.getDataString(), web.getDataString().endsWith("q=wea+news"));
        ((EditText) search.findViewById(R.id.etSearch)).setText("");
        // The field is cleared before the mic is tapped.
        search.findViewById(R.id.ivSearchMic).performClick();
        // The voice screen is started by the search screen itself, so it is read from that
        // screen's starts rather than the application's.
        Intent voice = shadowOf(search).getNextStartedActivity();
        assertEquals(SpeechToTextActivity.class.getName(), voice.getComponent().getClassName());

        // A voice result is searched and kept among the recent searches.
        SpeechToTextActivity speech = Robolectric.buildActivity(SpeechToTextActivity.class, voice).setup().get();
        ArrayList<String> heard = new ArrayList<>();
        heard.add("garden tools");
        // The speech activity's first start is its recognizer request; answering it with
        // EXTRA_RESULTS plays back a recognized phrase.
        shadowOf(speech).receiveResult(shadowOf(speech).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        settle();
        // The recognized phrase is searched, ending in q=garden+tools, and is also returned to the
        // caller as search_text.
        assertTrue(shadowOf(speech).getNextStartedActivity().getDataString().endsWith("q=garden+tools"));
        assertEquals("garden tools", shadowOf(speech).getResultIntent().getStringExtra("search_text"));
        // A newly opened search screen lists the spoken phrase among the recent searches.
        find(open(launcher).getWindow().getDecorView(), "garden tools");
    }
}
