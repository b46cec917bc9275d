package weatherinfo;

/**
 * The page behind a WeatherInfoView (ui.callbacks.WeatherInfoListener holds the WeatherInfoActivity);
 * resources.WeatherClickListener reads it from the view's holder to reach the page. It declares no
 * members.
 */
public interface WeatherInfoHolder {
}
