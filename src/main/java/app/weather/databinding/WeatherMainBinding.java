package app.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.android.weather.presentation.ui.customview.HomeDailyForecastView;
import com.android.weather.presentation.ui.customview.HomeHourlyForecastView;
import com.android.weather.presentation.ui.customview.WeatherInfoView;

/**
 * View binding holding the weather main screen's views. Nested layouts are held as their own
 * bindings: air quality, action bar and info layout.
 */
public final class WeatherMainBinding implements ViewBinding {

    public WeatherMainBinding(ConstraintLayout root, AirQualityBinding airQualityLayout, 
                               HomeDailyForecastView dailyForecast, HomeHourlyForecastView hourlyForecast, 
                               FrameLayout contentFrame, AppCompatImageView backgroundImage, 
                               ItemWeatherBinding actionBar, SunMoonCardBaseBinding infoLayout, 
                               SwipeRefreshLayout refreshLayout, FrameLayout progressContainer, 
                               AppCompatTextView titleText, WeatherInfoView weatherInfo) {
        this.root = root;
        this.airQualityLayout = airQualityLayout;
        this.dailyForecast = dailyForecast;
        this.hourlyForecast = hourlyForecast;
        this.contentFrame = contentFrame;
        this.backgroundImage = backgroundImage;
        this.actionBar = actionBar;
        this.infoLayout = infoLayout;
        this.refreshLayout = refreshLayout;
        this.progressContainer = progressContainer;
        this.titleText = titleText;
        this.weatherInfo = weatherInfo;
    }
    
    public final ConstraintLayout root;
    public final AirQualityBinding airQualityLayout;
    public final HomeDailyForecastView dailyForecast;
    public final HomeHourlyForecastView hourlyForecast;
    public final FrameLayout contentFrame;
    public final AppCompatImageView backgroundImage;
    public final ItemWeatherBinding actionBar;
    public final SunMoonCardBaseBinding infoLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final FrameLayout progressContainer;
    public final AppCompatTextView titleText;
    public final WeatherInfoView weatherInfo;
    
    @Override
    public final View getRoot() {
        // The root ConstraintLayout is what callers attach to the window or a parent.
        return root;
    }
}
