package app.fenlerix.main;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrovan.android.sidebar.SidebarHost;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import app.alarm.binding.ClocklyMainViewBinding;
import app.alarm.binding.AlarmHeaderBinding;
import app.alarm.binding.ClockItemBinding;
import app.alarm.binding.RowClockTabHeaderBinding;
import app.launcher.picker.ActionButtonsView;
import ch.android.launcher.R;
import com.welrovan.android.fenlerix.data.model.TimerSettingsModel;
import com.welrovan.android.fenlerix.data.model.FenleRixTabItem;
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;
import com.welrovan.android.fenlerix.presentation.clock.ui.AddLocation;
import com.welrovan.android.fenlerix.presentation.hamburgermenu.HamBurgerMenuActivity;
import com.welrovan.android.fenlerix.service.TimerService;
import com.welrovan.android.fenlerix.presentation.timer.ui.TimerSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clock app's view, as a sidebar host shows it: it opens on the Alarm tab and the bottom navigation switches tabs; with notifications off, adding asks for them first. */
@RunWith(RobolectricTestRunner.class)
public class ClockMainViewTest {

    private AppCompatActivity activity;

    private ClockMainView showClockView() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return hostClockView(activity);
    }

    /** Shows the clock view in the activity as a sidebar host does (also used by AlarmTabTest). */
    static ClockMainView hostClockView(AppCompatActivity activity) {
        activity.setTheme(R.style.ClockMainTheme);
        SidebarHost host = (SidebarHost) Proxy.newProxyInstance(SidebarHost.class.getClassLoader(),
                new Class<?>[] {SidebarHost.class},
                (proxy, method, args) -> method.getName().equals("activity") ? activity
                        : method.getName().equals("isSidebarVisible") ? Boolean.TRUE : null);
        ClockMainView view = new ClockMainView(activity);
        view.setSidebarHost(host);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Moves the clock on; the stopwatch ticks on an IO thread every 100 ms of real time, then repaints on the main thread. */
    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits (real time, as a busy machine may be slow) until the IO tick has painted the expected text. */
    private static String awaitText(TextView view, String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !view.getText().toString().equals(expected); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    @Test
    public void opensOnAlarmTabAndNavigationSwitchesToTimer() {
        ClockMainView view = showClockView();
        assertEquals(FenleRixTabItem.ALARM, view.currentTab);

        BottomNavigationView nav = view.findViewById(R.id.bottomNavigationView);
        // clockly_main_view is bound by the first commit's ClocklyMainViewBinding: the navigation and the FAB menu are its.
        ClocklyMainViewBinding binding = DataBindingUtil.getBinding(view.getChildAt(0));
        assertSame(nav, binding.bottomNav);
        assertSame(view.getFabBinding(), binding.includedBinding);
        nav.setSelectedItemId(R.id.clock_nav_timer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FenleRixTabItem.TIMER, view.currentTab);
        assertEquals(View.GONE, view.getFabBinding().fabAdd.getVisibility());
    }

    @Test
    public void addWithNotificationsOffAsksFirstAndContinueRequestsThePermission() {
        ClockMainView view = showClockView();
        shadowOf(activity.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        // The ask is shown at most once a second (of uptime).
        runFor(1000);
        view.getFabBinding().fabAdd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("NotificationPermissionDialog");
        ((androidx.appcompat.app.AlertDialog) ask.requireDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(true);
    }

    @Test
    public void stopwatchStartsPausesKeepsItsPauseAndResets() throws InterruptedException {
        ClockMainView view = showClockView();
        ((BottomNavigationView) view.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.clock_nav_stopwatch);
        shadowOf(Looper.getMainLooper()).idle();
        TextView time = view.findViewById(R.id.stopwatchTime);

        view.getFabBinding().fabAdd.performClick();
        runFor(2000);
        assertEquals("00 : 02 . 00", awaitText(time, "00 : 02 . 00"));
        // The page's binding shows the tab's banner (fenlerix_minusone_stopwatchtab_ad_enable) with the stopwatch.
        android.view.ViewGroup ad = view.findViewById(R.id.stopwatchAdContainer);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getChildCount() > 0);

        view.getFabBinding().fabAdd.performClick();
        Thread.sleep(500); // a tick already under way ends before the clock moves on
        shadowOf(Looper.getMainLooper()).idle();
        String paused = time.getText().toString();
        runFor(1000);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(paused, time.getText().toString());
        assertEquals("00 : 02", paused.substring(0, 7));

        // The pause outlives the view: a new clock view is paused, and resuming goes on from 2 s.
        view = showClockView();
        ((BottomNavigationView) view.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.clock_nav_stopwatch);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        View resetRow = view.findViewById(R.id.stopwatchResetRow);
        assertEquals(View.VISIBLE, resetRow.getVisibility());
        time = view.findViewById(R.id.stopwatchTime);
        view.getFabBinding().fabAdd.performClick();
        runFor(1000);
        String resumed = awaitText(time, "00 : 03 . 00");
        assertTrue(resumed, resumed.compareTo("00 : 03") >= 0);
        view.getFabBinding().fabAdd.performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        resetRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00 : 00 . 00", time.getText().toString());
        assertEquals(View.GONE, resetRow.getVisibility());
    }

    /** Lets the database work on the IO threads end and the main thread repaint. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The laid-out row of a saved city, or null. */
    private static View cityRow(RecyclerView list, String city) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.savedTimezoneCity);
            if (name != null && name.getText().toString().startsWith(city)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Types "Tok" into the add-city screen and answers the laid-out Tokyo row. */
    private static View searchTokyo(AddLocation add) throws InterruptedException {
        return searchCity(add, "Tok", "Tokyo");
    }

    /** Types {@code query} into the add-city screen (none: the popular list) and answers the laid-out row of {@code city}. */
    private static View searchCity(AddLocation add, String query, String city) throws InterruptedException {
        settle();
        ((EditText) add.findViewById(R.id.addLocationSearch)).setText(query);
        settle();
        RecyclerView results = add.findViewById(R.id.addLocationList);
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 4000);
        for (int i = 0; i < results.getChildCount(); i++) {
            TextView name = results.getChildAt(i).findViewById(R.id.addLocationCity);
            if (name != null && name.getText().toString().equals(city)) return results.getChildAt(i);
        }
        return null;
    }

    /** Also the new city's weather through the clock's weather API service, the tab's ad row, and a weather refresh when the network comes back. */
    @Test
    public void worldClockSeedsAddsAndDeletesACity() throws Exception {
        StandInServer server = StandInServer.start();
        runFor(31 * 60_000); // the device has been on longer than weather_data_update_threshold, so the seeded cities get weather
        ClockMainView view = showClockView();
        settle();
        ((BottomNavigationView) view.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.clock_nav_clock);
        settle();
        RecyclerView list = view.findViewById(R.id.clockTabList);
        // The page, its header and its rows are the first commit's bindings.
        assertTrue(DataBindingUtil.getBinding((View) list.getParent()) instanceof AlarmHeaderBinding);
        assertNotNull("seeded from timezones.json", cityRow(list, "London"));
        assertTrue(DataBindingUtil.getBinding(cityRow(list, "London")) instanceof ClockItemBinding);
        assertTrue(DataBindingUtil.getBinding(list.getChildAt(0)) instanceof RowClockTabHeaderBinding);
        assertNull(cityRow(list, "Tokyo"));
        // The tab's top banner (fenlerix_minusone_clocktab_top_ad_enable) shows what the ad stand-in returns.
        View ad = list.findViewById(R.id.infeed_ad_container);
        for (int i = 0; i < 20 && ad.getVisibility() != View.VISIBLE; i++) settle();
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(((android.view.ViewGroup) ad).getChildCount() > 0);

        view.getFabBinding().fabAdd.performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddLocation add = Robolectric.buildActivity(AddLocation.class, open).setup().get();
        View tokyo = searchTokyo(add);
        tokyo.performClick();
        settle();
        assertEquals(1000, shadowOf(add).getResultCode());
        shadowOf(activity).receiveResult(open, 1000, shadowOf(add).getResultIntent());
        settle();

        View row = cityRow(list, "Tokyo");
        // The row's clock (CustomDigitalClock) shows the city's time, its AM / PM marker right after it.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("h:mma", Locale.ENGLISH).withZone(ZoneId.of("Asia/Tokyo"));
        String before = format.format(Instant.now().minusSeconds(60));
        String shown = ((TextView) row.findViewById(R.id.savedTimezoneTime)).getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(format.format(Instant.now())));
        // The new city's weather, from the stand-in's currentWeather for its coordinates.
        assertTrue(((TextView) row.findViewById(R.id.savedTimezoneTemp)).getText().toString().matches("-?\\d+°F"));
        // Adding it refreshed the list; London keeps the weather it had.
        assertTrue(((TextView) cityRow(list, "London").findViewById(R.id.savedTimezoneTemp)).getText().toString().matches("-?\\d+°F"));
        // A second add of the same city is refused: the screen stays open and says so.
        AddLocation again = Robolectric.buildActivity(AddLocation.class, open).setup().get();
        searchTokyo(again).performClick();
        settle();
        assertFalse(again.isFinishing());
        assertEquals(again.getString(R.string.world_clock_already_added_short), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A selection ended with Back is not deleted with the next one.
        cityRow(list, "London").findViewById(R.id.savedTimezoneLayout).performLongClick();
        view.onBackPressed();
        row.findViewById(R.id.savedTimezoneLayout).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        view.getFabBinding().fabDelete.performClick();
        settle();
        assertNull(cityRow(list, "Tokyo"));
        assertNotNull(cityRow(list, "London"));

        // A network coming back refreshes the cities' weather.
        view.onActivityResume();
        int weather = server.received("/weather/").size();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        for (int i = 0; i < 20 && server.received("/weather/").size() == weather; i++) settle();
        assertTrue(server.received("/weather/").size() > weather);
        // The reloaded list is laid out again with all its rows; the ad row's root carries its binding, which data binding's re-attach needs.
        settle();
        assertNotNull(cityRow(list, "London"));
        assertTrue(DataBindingUtil.getBinding((View) list.findViewById(R.id.infeed_ad_container).getParent()) instanceof app.ui.binding.AdCardBinding);
    }

    /** A city selected, the list refreshed, then its new row clicked is no longer selected: deleting another city keeps it. */
    @Test
    public void cityDeselectedAfterARefreshIsNotDeleted() throws Exception {
        ClockMainView view = showClockView();
        settle();
        ((BottomNavigationView) view.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.clock_nav_clock);
        settle();
        RecyclerView list = view.findViewById(R.id.clockTabList);
        cityRow(list, "London").findViewById(R.id.savedTimezoneLayout).performLongClick();
        runFor(31 * 60_000); // past weather_data_update_threshold, so the refresh rebuilds every row
        view.onSidebarResume();
        settle();
        cityRow(list, "London").findViewById(R.id.savedTimezoneLayout).performClick();
        cityRow(list, "Los Angeles").findViewById(R.id.savedTimezoneLayout).performLongClick();
        view.getFabBinding().fabDelete.performClick();
        settle();
        assertNull(cityRow(list, "Los Angeles"));
        assertNotNull(cityRow(list, "London"));
    }

    /** New York and London, seeded from timezones.json, are refused from the popular list as already added. */
    @Test
    public void seededCitiesFromThePopularListAreRefused() throws Exception {
        ClockMainView view = showClockView();
        settle();
        ((BottomNavigationView) view.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.clock_nav_clock);
        settle();
        view.getFabBinding().fabAdd.performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        for (String city : new String[] {"New York", "London"}) {
            AddLocation add = Robolectric.buildActivity(AddLocation.class, open).setup().get();
            searchCity(add, "", city).performClick();
            settle();
            assertFalse(city, add.isFinishing());
            assertEquals(add.getString(R.string.world_clock_already_added_short), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** The menu's 24-hour choice (the device is 12-hour) reaches the Clock tab's header and cities and the alarm editor's picker; 12-hour brings them back. */
    @Test
    public void timeFormatFromTheMenuReachesTheClocksAndTheAlarmPicker() throws Exception {
        ClockMainView view = showClockView();
        settle();
        BottomNavigationView nav = view.findViewById(R.id.bottomNavigationView);
        for (boolean to24 : new boolean[] {true, false}) {
            view.findViewById(R.id.clockMenuButton).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            HamBurgerMenuActivity menu = Robolectric.buildActivity(HamBurgerMenuActivity.class, opened).setup().get();
            menu.findViewById(R.id.hamburger_time_format).performClick();
            menu.getOnBackPressedDispatcher().onBackPressed();
            settle(); // the menu's save is written while the clock comes back to the front
            shadowOf(activity).receiveResult(opened, HamBurgerMenuActivity.RESULT_CLOCK_SETTING, shadowOf(menu).getResultIntent());
            nav.setSelectedItemId(R.id.clock_nav_clock);
            settle();
            runFor(1000);
            RecyclerView list = view.findViewById(R.id.clockTabList);
            String pattern = to24 ? "\\d\\d:\\d\\d" : "\\d\\d?:\\d\\d[AP]M";
            String header = ((TextView) list.findViewById(R.id.worldClockHeaderClock)).getText().toString();
            String london = ((TextView) cityRow(list, "London").findViewById(R.id.savedTimezoneTime)).getText().toString();
            assertTrue(header, header.matches(pattern));
            assertTrue(london, london.matches(pattern));

            nav.setSelectedItemId(R.id.clock_nav_alarm);
            shadowOf(Looper.getMainLooper()).idle();
            AddAlarmActivity editor = AlarmEditorPromptTest.openEditor(activity, view, 0);
            assertEquals(to24 ? 23 : 12, ((android.widget.NumberPicker) editor.findViewById(R.id.hourPicker)).getMaxValue());
            assertEquals(to24 ? View.GONE : View.VISIBLE, editor.findViewById(R.id.labelStart).getVisibility());
        }
    }

    /** Vibration turned off on the timer settings (opened from the Timer tab's icon) holds for the next ring, which shows its draw-over overlay. */
    @Test
    public void oneMinuteTimerRingsThroughTimerServiceAndDismissesItself() throws InterruptedException {
        ShadowSettings.setCanDrawOverlays(true);
        ClockMainView view = showClockView();
        settle();
        ((BottomNavigationView) view.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.clock_nav_timer);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // Drops what the view started while it came up.
        }
        view.findViewById(R.id.timerSettingsIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimerSettingsActivity.class.getName(), open.getComponent().getClassName());
        TimerSettingsActivity settings = Robolectric.buildActivity(TimerSettingsActivity.class, open).setup().get();
        assertNull(settings.getSupportActionBar());
        settle();
        settings.getBinding().toggle.setChecked(false);
        settings.getOnBackPressedDispatcher().onBackPressed();
        settle();

        view.findViewById(R.id.timerPresetOne).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        view.getFabBinding().fabAdd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String started = ((TextView) view.findViewById(R.id.timerTimeText)).getText().toString();
        assertTrue(started, started.equals("00:01.00") || started.equals("00:00.59")); // a busy machine may show the first tick
        // The start loads the tab's banner (TimerTabAdLoader), which the page's binding shows.
        settle();
        android.view.ViewGroup ad = view.findViewById(R.id.adTimerScreenContainer);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getChildCount() > 0);

        runFor(61_000);
        settle();
        Intent ring = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(TimerService.class.getName(), ring.getComponent().getClassName());
        assertFalse(BundleCompat.getParcelable(ring.getExtras(), "savedTimerSettings", TimerSettingsModel.class).getVibrate());
        ServiceController<TimerService> service = Robolectric.buildService(TimerService.class, ring).create().startCommand(0, 1);
        try {
            assertTrue(TimerService.Companion.isRunning());
            assertTrue(((ShadowWindowManagerImpl) Shadow.extract(service.get().getSystemService(WindowManager.class)))
                    .getViews().stream().anyMatch(v -> v instanceof ActionButtonsView && v.findViewById(R.id.cardBoost) != null));
            assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
            // A playing service, not a short one that the system stops after three minutes.
            assertEquals(android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, service.get().getForegroundServiceType());
            runFor(31_000);
            assertTrue("dismissed after the auto-dismiss delay", shadowOf(service.get()).isStoppedBySelf());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void menuButtonOpensSideMenuWhichSavesClockStyleAndTimeFormat() {
        ClockMainView view = showClockView();
        view.findViewById(R.id.clockMenuButton).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(HamBurgerMenuActivity.class.getName(), opened.getComponent().getClassName());

        HamBurgerMenuActivity menu = Robolectric.buildActivity(HamBurgerMenuActivity.class, opened).setup().get();
        assertNull(menu.getSupportActionBar());
        TextView timeFormat = menu.findViewById(R.id.hamburger_time_format);
        boolean was24 = timeFormat.isActivated();
        menu.findViewById(R.id.hamburger_analog).performClick();
        timeFormat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!was24, timeFormat.isActivated());
        menu.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(HamBurgerMenuActivity.RESULT_CLOCK_SETTING, shadowOf(menu).getResultCode());
        // The menu's store (a process-wide singleton, so read through it rather than this test's Application).
        android.content.SharedPreferences prefs = menu.viewModel.preferences.sharedPreferences;
        assertEquals("analog", prefs.getString("clock_style", null));
        assertEquals(was24 ? "12Hr" : "24Hr", prefs.getString("fenlerix_time_format", null));

        // The result comes back to the clock view (MainScreenCallbacks), which takes the style.
        shadowOf(activity).receiveResult(opened, HamBurgerMenuActivity.RESULT_CLOCK_SETTING, shadowOf(menu).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("analog", view.clockStyle);
    }
}
