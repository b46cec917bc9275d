/*
 * Keeps a reference to the weather info activity behind the WeatherInfoHolder type, with no
 * behaviour of its own.
 */
package ui.callbacks;

import com.android.weather.presentation.ui.home.WeatherInfoActivity;

import weatherinfo.WeatherInfoHolder;

public final class WeatherInfoListener implements WeatherInfoHolder {
    public final WeatherInfoActivity activity;

    public WeatherInfoListener(WeatherInfoActivity weatherInfoActivity) {
        this.activity = weatherInfoActivity;
    }
}
