/*
 * Opens WeatherInfoActivity the way the launcher does: LauncherUtils.startWeatherInfo is called on
 * a plain host activity, and the page is built from the intent it starts, pointed at
 * StandInServer's "/weather/" path. Each wait sleeps real time and then idles the main looper,
 * since fetches answer off the main thread and post their results back. The tests cover the filled
 * forecast and title, the in-feed ad, the unit switch, the offline notice and its retry, naming
 * and keeping a device location given through the "standin.location" system property, and
 * finishing when the intent carries no server addresses. The server and that property are reset
 * after each test.
 */
package com.android.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.helpers.LauncherUtils;
import app.weather.databinding.WeatherMainBinding;
import com.android.weather.presentation.ui.home.WeatherInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weather page, opened as the launcher opens it, fills from the weather stand-in for the place it answers and shows the in-feed ad; a stopped server shows the retry notice. With a device location, the page names it (the geocoder) and keeps the place. */
@RunWith(RobolectricTestRunner.class)
public class WeatherPageTest {

    @After
    public void stopServer() {
        StandInServer.stop();
        // Cleared so a later test does not get the location set here.
        System.clearProperty("standin.location");
    }

    /**
     * Depth-first search, counting the view itself, that returns the first RecyclerView found in
     * child order, or null if there is none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the text of the view and of every TextView below it, in pre-order; subclasses such
     * as Button count too.
     */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> found = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) found.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static int degrees(CharSequence text) {
        // Keeps only digits and minus signs, so "-3°F" gives -3 and "72°" gives 72; text with no
        // digits leaves an empty string and parseInt throws NumberFormatException.
        return Integer.parseInt(text.toString().replaceAll("[^0-9-]", ""));
    }

    @Test
    public void showsServerWeatherAndSwitchesUnits() throws Exception {
        String weatherUrl = StandInServer.start().baseUrl() + "/weather/";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The same address is passed as both server URLs.
        LauncherUtils.startWeatherInfo(host, "fenlerix", "", -1, null, 0, weatherUrl, weatherUrl);
        // The page is built from the intent the host started, as the launcher's launch would
        // deliver it.
        Intent opened = shadowOf(host).getNextStartedActivity();
        WeatherInfoActivity page = Robolectric.buildActivity(WeatherInfoActivity.class, opened).setup().get();
        WeatherMainBinding binding = (WeatherMainBinding) page.getBinding();

        RecyclerView daily = firstList(binding.dailyForecast);
        // Waits up to 200 rounds (about 10 s of real time) for all seven days and a shown
        // temperature.
        for (int i = 0; i < 200 && (daily.getAdapter() == null || daily.getAdapter().getItemCount() < 7
                || binding.weatherInfo.getTemperatureView().getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(7, daily.getAdapter().getItemCount());
        assertEquals("Zurich", binding.titleText.getText().toString());
        // Read before the unit switch; the first unit shown is taken as Fahrenheit.
        int fahrenheit = degrees(binding.weatherInfo.getTemperatureView().getText());

        // The in-feed ad (enable_platform_weather_screen_infeed_ad) shows the ad stand-in's placeholder.
        ViewGroup ad = page.findViewById(com.android.weather.R.id.weather_infeed_ad_container);
        // The ad loads after the forecast, so it gets its own wait of up to 100 rounds.
        for (int i = 0; i < 100 && !texts(ad).contains("Ad placeholder"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(texts(ad).contains("Ad placeholder"));

        binding.weatherInfo.getUnitView().performClick();
        // Waits until the shown number changes after the unit tap.
        for (int i = 0; i < 100 && degrees(binding.weatherInfo.getTemperatureView().getText()) == fahrenheit; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int celsius = degrees(binding.weatherInfo.getTemperatureView().getText());
        // Converts the first reading and allows one degree of rounding: 72 gives (72 - 32) * 5 /
        // 9.0 = 22.2, so 21 to 23 pass.
        assertTrue(fahrenheit + " F shown as " + celsius + " C", Math.abs((fahrenheit - 32) * 5 / 9.0 - celsius) <= 1);

        // A stopped server shows the notice with its Try again; a restarted one fills the page on retry.
        View notice = binding.actionBar.getRoot();
        // Hidden while the server answers.
        assertEquals(View.GONE, notice.getVisibility());
        StandInServer.stop();
        // Called directly right after the stop, so the request fails.
        page.checkConnectionAndRefresh();
        for (int i = 0; i < 200 && notice.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, notice.getVisibility());
        StandInServer.start();
        // secondText is the notice's Try again control; the server was restarted just before, so
        // the retry can succeed.
        binding.actionBar.secondText.performClick();
        for (int i = 0; i < 200 && notice.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, notice.getVisibility());
        assertTrue(binding.weatherInfo.getTemperatureView().getText().length() > 0);
    }

    @Test
    public void namesAndKeepsDeviceLocation() throws Exception {
        // Set before the server starts, with the same coordinates as the device location given
        // below.
        System.setProperty("standin.location", "69.65,18.96,Tromso,NO"); // the geocoder stand-in's place
        String weatherUrl = StandInServer.start().baseUrl() + "/weather/";
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(69.65);
        here.setLongitude(18.96);
        // With fine location granted, the page reads this as the GPS provider's last known
        // location.
        shadowOf((android.location.LocationManager) application.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LauncherUtils.startWeatherInfo(host, "fenlerix", "", -1, null, 0, weatherUrl, weatherUrl);
        WeatherInfoActivity page = Robolectric.buildActivity(WeatherInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WeatherMainBinding binding = (WeatherMainBinding) page.getBinding();
        // Waits until the title shows the place's name.
        for (int i = 0; i < 200 && !binding.titleText.getText().toString().equals("Tromso"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Tromso", binding.titleText.getText().toString());
        // readString is a suspend function, so runBlocking calls it with the lambda's continuation
        // argument; "" comes back when nothing is stored.
        app.datastore.PreferenceStore store = (app.datastore.PreferenceStore) app.datastore.PreferencesAccess.getStore();
        String kept = (String) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> store.readString("last_location", "", c));
        // The kept value is JSON holding the place's name as its "address".
        assertTrue(kept, kept.contains("\"address\":\"Tromso\""));
    }

    @Test
    public void finishesWithoutServerAddresses() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<WeatherInfoActivity> page =
                Robolectric.buildActivity(WeatherInfoActivity.class, new Intent(app, WeatherInfoActivity.class)).create();
        assertTrue(page.get().isFinishing());
        // Destroyed so the controller takes the activity through the rest of its lifecycle.
        page.destroy();
    }
}
