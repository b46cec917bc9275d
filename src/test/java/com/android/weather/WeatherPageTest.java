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

/** The weather page, opened as the launcher opens it, fills from the weather stand-in for the place it answers. */
@RunWith(RobolectricTestRunner.class)
public class WeatherPageTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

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

    private static int degrees(CharSequence text) {
        return Integer.parseInt(text.toString().replaceAll("[^0-9-]", ""));
    }

    @Test
    public void showsServerWeatherAndSwitchesUnits() throws Exception {
        String weatherUrl = StandInServer.start().baseUrl() + "/weather/";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LauncherUtils.startWeatherInfo(host, "fenlerix", "", -1, null, 0, weatherUrl, weatherUrl);
        Intent opened = shadowOf(host).getNextStartedActivity();
        WeatherInfoActivity page = Robolectric.buildActivity(WeatherInfoActivity.class, opened).setup().get();
        WeatherMainBinding binding = (WeatherMainBinding) page.getBinding();

        RecyclerView daily = firstList(binding.dailyForecast);
        for (int i = 0; i < 200 && (daily.getAdapter() == null || daily.getAdapter().getItemCount() < 7
                || binding.weatherInfo.getTemperatureView().getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(7, daily.getAdapter().getItemCount());
        assertEquals("Zurich", binding.titleText.getText().toString());
        int fahrenheit = degrees(binding.weatherInfo.getTemperatureView().getText());

        binding.weatherInfo.getUnitView().performClick();
        for (int i = 0; i < 100 && degrees(binding.weatherInfo.getTemperatureView().getText()) == fahrenheit; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int celsius = degrees(binding.weatherInfo.getTemperatureView().getText());
        assertTrue(fahrenheit + " F shown as " + celsius + " C", Math.abs((fahrenheit - 32) * 5 / 9.0 - celsius) <= 1);
    }
}
