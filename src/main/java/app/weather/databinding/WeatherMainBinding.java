/*
 * View binding for the main weather screen. The static inflate method inflates the screen layout
 * without a parent, adds the action bar binding's root to its holder, binds the included
 * air-quality and sun-moon cards through DataBindingUtil, looks up the remaining views by id and
 * passes everything to the constructor, which only stores it. getRoot hands the ConstraintLayout
 * root to the caller for attaching.
 */
package app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.android.weather.presentation.ui.customview.HomeDailyForecastView;
import com.android.weather.presentation.ui.customview.HomeHourlyForecastView;
import com.android.weather.presentation.ui.customview.WeatherInfoView;

public final class WeatherMainBinding implements ViewBinding {

    public WeatherMainBinding(ConstraintLayout root, AirQualityBinding airQualityLayout, 
                               HomeDailyForecastView dailyForecast, HomeHourlyForecastView hourlyForecast, 
                               FrameLayout contentFrame, AppCompatImageView backgroundImage, 
                               ItemWeatherBinding actionBar, SunMoonCardBaseBinding infoLayout, 
                               SwipeRefreshLayout refreshLayout, FrameLayout progressContainer, 
                               AppCompatTextView titleText, WeatherInfoView weatherInfo) {
        // References are stored as given, without null checks.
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
        return root;
    }

    /**
     * Inflates activity_weather_info: the air-quality and sun cards are bound through their
     * data bindings, the action bar (item_weather, the offline/permission notice) is added to its
     * holder.
     */
    public static WeatherMainBinding inflate(LayoutInflater inflater) {
        // With no parent, layout params on the layout's root are not resolved against one, and the
        // returned tree is detached until the caller attaches getRoot().
        View root = inflater.inflate(com.android.weather.R.layout.activity_weather_info, null, false);
        // The holder is used without a null check, so the layout must contain this id.
        ViewGroup actionBarHolder = root.findViewById(com.android.weather.R.id.action_bar_holder);
        ItemWeatherBinding actionBar = ItemWeatherBinding.inflate(inflater, actionBarHolder);
        // The action bar root enters the holder only through this addView.
        actionBarHolder.addView(actionBar.getRoot());
        // Generic findViewById results are cast to the constructor's parameter types at this call,
        // so a view of another class at any of these ids fails here with ClassCastException;
        // DataBindingUtil.bind returns the binding of an included card, reusing one already
        // attached to that view.
        return new WeatherMainBinding((ConstraintLayout) root,
                (AirQualityBinding) DataBindingUtil.bind(root.findViewById(com.android.weather.R.id.air_quality_layout)),
                root.findViewById(com.android.weather.R.id.daily_forecast),
                root.findViewById(com.android.weather.R.id.hourly_forecast),
                root.findViewById(com.android.weather.R.id.content_frame),
                root.findViewById(com.android.weather.R.id.background_image),
                actionBar,
                (SunMoonCardBaseBinding) DataBindingUtil.bind(root.findViewById(com.android.weather.R.id.info_layout)),
                root.findViewById(com.android.weather.R.id.refresh_layout),
                root.findViewById(com.android.weather.R.id.progress_container),
                root.findViewById(com.android.weather.R.id.title_text),
                root.findViewById(com.android.weather.R.id.weather_info));
    }
}
