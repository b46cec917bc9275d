package app.model.handlers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.abtest.FeatureFlags
import app.viewmodel.DaggerViewModelFactory
import factory.WeatherRepositoryFactory
import java.util.Collections
import app.weather.databinding.ClockWeatherBinding
import app.weather4.WeatherViewModel
import app.widget2.BaseWeatherWidget
import ch.android.launcher.R
import mappers.mapToCurrentWeatherUiModel

/**
 * The launcher's built-in clock-and-weather cell: the clocks of `weather_clock_cell` and the
 * current weather of the weather page's [viewModel] (same repository), drawn by
 * [WeatherWidgetUpdater]. A failed load shows its message; the time broadcasts reload stale
 * weather and a regained connection reloads it (the grab-bag MultiReceiver's kind 4 does the same
 * through [handle]).
 */
class ActionHandler(
    context: Context,
    val viewModel: WeatherViewModel,
    lifecycleOwner: LifecycleOwner,
) : FrameLayout(context) {

    /** When the cell last received an answer (weather or failure), in ms. */
    var lastUpdate: Long = 0L

    val binding: ClockWeatherBinding

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = handle(this@ActionHandler, intent)
    }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.weather_clock_cell, this, false) as ConstraintLayout
        addView(root)
        binding = ClockWeatherBinding(null, root, root, root.findViewById(R.id.constraint_layout),
            root.findViewById(R.id.separator), root.findViewById(R.id.clock_one), root.findViewById(R.id.text_one),
            root.findViewById(R.id.text_two), root.findViewById(R.id.clock_two), root.findViewById(R.id.text_three),
            root.findViewById(R.id.text_four), root.findViewById(R.id.spacer), root.findViewById(R.id.weather_cell_icon))
        // Taps go where the weather widget's do (BaseWeatherWidget): the clock to the alarms, the weather to its page.
        root.findViewById<View>(R.id.left_view)!!.setOnClickListener { BaseWeatherWidget.timeClickPendingIntent(context, -1).send() }
        root.findViewById<View>(R.id.right_view)!!.setOnClickListener { BaseWeatherWidget.weatherClickPendingIntent(context, -1).send() }
        val weatherUpdater = WeatherWidgetUpdater(this, 0)
        viewModel.currentWeatherData.observe(lifecycleOwner) { data ->
            if (data != null) {
                binding.textOne.text = viewModel.lastLocation?.address ?: data.name
                weatherUpdater(data.mapToCurrentWeatherUiModel(viewModel.selectedTempUnit))
            }
        }
        // The current-weather request (or the place lookup) failed.
        viewModel.stateLiveData.observe(lifecycleOwner) { failed -> if (failed == true) weatherUpdater(null) }
    }

    /** Shows [message] in place of the weather. */
    fun showMessage(message: String) {
        binding.textTwo.text = message
        binding.textTwo.visibility = View.VISIBLE
        binding.textThree.visibility = View.GONE
        binding.textFour.visibility = View.GONE
        binding.imageView.visibility = View.GONE
    }

    /** Asks the weather again, past the HTTP cache. */
    fun reload() {
        viewModel.reload()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val filter = IntentFilter(Intent.ACTION_TIME_TICK).apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            @Suppress("DEPRECATION")
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        context.registerReceiver(receiver, filter)
        if (lastUpdate == 0L) reload()
    }

    override fun onDetachedFromWindow() {
        context.unregisterReceiver(receiver)
        super.onDetachedFromWindow()
    }

    companion object {
        /** The weather is asked again once it is this old (the weather cache's max-age, 1800 s). */
        const val REFRESH_INTERVAL_MS = 30 * 60 * 1000L

        /**
         * The cell for the home screen of [activity], over the weather page's view model made from the weather
         * graph at the remote-config `weather_base_url` / `cloud_function_url` (as the world clock's
         * FenleRixApiService); null when those are not set.
         */
        @JvmStatic
        fun create(activity: ComponentActivity): ActionHandler? {
            val repository = WeatherRepositoryFactory.createRepository(activity.application, "", "",
                FeatureFlags.getString("weather_base_url"), FeatureFlags.getString("cloud_function_url")) ?: return null
            val factory = DaggerViewModelFactory(Collections.singletonMap(WeatherViewModel::class.java, repository.getViewModelProvider()))
            val viewModel = ViewModelProvider(activity, factory)[WeatherViewModel::class.java]
            return ActionHandler(activity, viewModel, activity)
        }

        /**
         * A connectivity change hands the connected state to the reload trigger (true reloads); a
         * time broadcast reloads weather older than [REFRESH_INTERVAL_MS].
         */
        @JvmStatic
        fun handle(handler: ActionHandler, intent: Intent) {
            @Suppress("DEPRECATION")
            if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                WeatherWidgetUpdater(handler, 1).invoke(handler.viewModel.locationClient?.isConnectedToNetwork2() == true)
            } else if (System.currentTimeMillis() - handler.lastUpdate >= REFRESH_INTERVAL_MS) {
                handler.reload()
            }
        }
    }
}
