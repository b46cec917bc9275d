package com.android.weather;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import app.datastore.PreferencesAccess;
import com.android.weather.presentation.ui.home.WeatherInfoActivity;
import com.android.weather.presentation.widget.widgetprovider.WidgetProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's clock-and-weather cell shows the stand-in's weather. A placed weather widget, updated through its worker with the URLs the launcher's start stored, shows the stand-in's temperature for the stored place; its clock and weather open their screens, the weather page filling; a tap on the cell's weather opens the page too. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void workerPutsTemperatureIntoWidget() throws Exception {
        StandInServer server = StandInServer.start();
        String weatherUrl = server.baseUrl() + "/weather/";
        Context context = RuntimeEnvironment.getApplication();
        // The app's start stores the scheme the widget's taps read; WorkManager starts itself (LawnchairApp).
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("sidebar_intro_shown", true).commit();
        ch.android.launcher.LawnchairLauncher launcher = org.robolectric.Robolectric.buildActivity(ch.android.launcher.LawnchairLauncher.class).setup().get();
        PreferencesAccess.saveString("last_location",
                "{\"isCurrentLocation\":true,\"latitude\":47.37,\"longitude\":8.54,\"address\":\"Zurich\",\"isDefault\":false,\"countryCode\":\"CH\"}");
        for (int i = 0; i < 10; i++) { // the store writes on its own threads
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The launcher's own clock-and-weather cell shows the stand-in's weather.
        TextView cell = launcher.findViewById(R.id.text_three);
        for (int i = 0; i < 300 && cell.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cell.getText().toString(), cell.getText().toString().matches("-?\\d+°.*"));
        assertTrue(((TextView) launcher.findViewById(R.id.text_four)).getText().length() > 0);
        assertEquals(View.GONE, launcher.findViewById(R.id.text_two).getVisibility());
        assertTrue(!server.received("/weather/currentWeather").isEmpty());

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_custom);
        WidgetProvider provider = (WidgetProvider) widgets.getAppWidgetProviderFor(id);
        provider.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));

        TextView temperature = null;
        for (int i = 0; i < 300; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            temperature = widgets.getViewFor(id).findViewById(R.id.widgetImgTVCamera);
            if (temperature.getVisibility() == View.VISIBLE && temperature.getText().length() > 0) {
                break;
            }
        }
        assertEquals(View.VISIBLE, temperature.getVisibility());
        String shown = temperature.getText().toString();
        assertTrue(shown, shown.matches("-?\\d+°"));

        // The stand-in answers °F for the place; Switzerland shows °C.
        String json;
        try (InputStream in = new URL(weatherUrl + "currentWeather?lat=47.37&lon=8.54").openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("\"temp\":(-?[0-9.]+)").matcher(json);
        assertTrue(json, m.find());
        double celsius = (Double.parseDouble(m.group(1)) - 32) * 5 / 9.0;
        int degrees = Integer.parseInt(shown.replace("°", ""));
        assertTrue(shown + " vs " + celsius, Math.abs(degrees - celsius) <= 1);

        // A tap on the clock asks the provider, which opens the clock app's alarm tab; a tap on the weather opens the weather page.
        widgets.getViewFor(id).findViewById(R.id.textClock).performClick();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> "action_time_click".equals(intent.getAction())).findFirst().get();
        provider.onReceive(context, tap);
        assertEquals("media://minus_one?feature_type=fenlerix&tab=Alarm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        provider.onReceive(context, new Intent("action_weather_click").putExtra("widget_id", id));
        // The page fills from the URLs the launcher's start stored.
        WeatherInfoActivity page = org.robolectric.Robolectric.buildActivity(WeatherInfoActivity.class, awaitStarted()).setup().get();
        TextView pageTemperature = ((app.weather.databinding.WeatherMainBinding) page.getBinding()).weatherInfo.getTemperatureView();
        for (int i = 0; i < 200 && pageTemperature.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pageTemperature.getText().length() > 0);

        // A tap on the home screen's weather cell opens the page too.
        launcher.findViewById(R.id.right_view).performClick();
        awaitStarted();
    }

    private static Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(WeatherInfoActivity.class.getName())) return next;
        }
        throw new AssertionError("the weather page was not opened");
    }

}
