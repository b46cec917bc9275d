/*
 * Applies weather callbacks to a widget. Mode 0 takes a nullable weather model and any other mode
 * takes a reload flag. With a model, it fills the description, temperature and icon and switches
 * which text lines show. Without one, it shows an error if the network is reachable; otherwise it
 * records the no-internet key and shows the no-internet message.
 */
package app.model.handlers

import ch.android.launcher.R

import weather.model.CurrentWeatherUiModel

class WeatherWidgetUpdater(
    private val widget: ActionHandler,
    // 0: weather data update, otherwise: reload trigger
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (mode == 0) {
            // lastUpdate is stamped before the null check, so failed loads also refresh it.
            val model = p1 as CurrentWeatherUiModel?
            widget.lastUpdate = System.currentTimeMillis()
            if (model != null) {
                val binding = widget.binding
                binding.textFour.text = model.weatherDesc
                binding.textThree.text = model.widgetTemperature
                binding.imageView.setImageResource(model.weatherWidgetImgResource)
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so textTwo hides while the
                // weather fields show.
                binding.textThree.visibility = 0
                binding.textFour.visibility = 0
                binding.imageView.visibility = 0
                binding.textOne.visibility = 0
                binding.textTwo.visibility = 8
            } else {
                // A null location client counts as no network, because only an explicit true
                // passes.
                val hasNetwork = widget.viewModel.locationClient?.isConnectedToNetwork2() == true
                if (hasNetwork) {
                    val message = widget.context.getString(R.string.weather_error_message)
                    widget.showMessage(message)
                } else {
                    widget.viewModel.storeValue(
                        "platform_default_weather_widget_nointernet_message_shown",
                        null
                    )
                    val message = widget.context.getString(R.string.platform_default_weather_widget_nointernet_message)
                    widget.showMessage(message)
                }
            }
        } else {
            val show = p1 as Boolean
            if (show) {
                widget.reload()
            }
        }
    }
}
