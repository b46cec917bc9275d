package com.welrovan.android.fenlerix.presentation.clock.viewModel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.clock.WeatherFetchHandler
import app.model2.TimezoneInfo2
import app.recycler.DiffItem
import app.timezone.TimezoneByLocationFetcher
import app.util.Pair2
import com.app.retrofit.network.response.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import listeners.LongClickListener
import java.util.TimeZone

/**
 * One saved city of the world clock, as ClockItemBinding binds it (row_saved_timezone): its `timezone` row (the
 * digital clock's zone), the city ([title]), its local date ([label]), how far it is from here ([duration], minutes),
 * selection, and the weather fetched for its coordinates ([iconRes], [subtitle] the temperature, [loading] while it
 * loads, [isVisible] the retry after a failed call). FenleRixViewModel builds one per row (as BaseRowHolder); a long
 * press toggles its selection and a tap ([onClick]) does while a selection is on (ClockItemActionReference 3 and 2); the members FenleRixViewModel and WeatherFetchHandler read under
 * other names follow the binding's.
 */
class RowSavedTimeZone(
    @JvmField val timezoneInfo: TimezoneInfo2,
    private val weatherByLocation: TimezoneByLocationFetcher,
    @JvmField val onClick: (RowSavedTimeZone) -> Any?,
    private val onLongPress: (RowSavedTimeZone) -> Any?,
    private val onRefresh: () -> Unit,
    @JvmField val isForced: Boolean,
    @JvmField val newItemId: Double,
) : DiffItem {
    /** The saved row, under the name the binding and the delete path read. */
    @JvmField val timezone: TimezoneInfo2 = timezoneInfo

    @JvmField val selected = ObservableBoolean(false)
    val isSelected: ObservableBoolean get() = selected
    @JvmField val title = ObservableField(listOf(timezoneInfo.city, timezoneInfo.country).filter { !it.isNullOrEmpty() }.joinToString(", "))
    @JvmField val label = ObservableField<String>()
    val dateText: ObservableField<String> get() = label
    @JvmField val duration = ObservableInt(System.currentTimeMillis().let {
        (TimeZone.getTimeZone(timezoneInfo.timezone).getOffset(it) - TimeZone.getDefault().getOffset(it)) / 60000
    })
    /** 1 by day, 0 by night in the city (TimeUtils.getDayNightState). */
    @JvmField val dayNightState = ObservableInt()
    @JvmField val iconRes = ObservableInt()
    val icon: ObservableInt get() = iconRes
    @JvmField val subtitle = ObservableField<String>()
    val temp: ObservableField<String> get() = subtitle
    @JvmField val loading = ObservableBoolean(false)
    val isFetching: ObservableBoolean get() = loading
    @JvmField val isVisible = ObservableBoolean(false)
    val isConnected: ObservableBoolean get() = isVisible
    @JvmField val longClickListener = LongClickListener(this, 5)
    @JvmField var weatherLoadOnce = true
    @JvmField var fetchRequested = false

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** Asks the weather for the city's coordinates; the answer fills icon and temperature. */
    fun fetchWeather() {
        isFetching.set(true)
        weatherByLocation.start(
            scope,
            Pair2(timezoneInfo.lat, timezoneInfo.lng),
            WeatherFetchHandler(this, 0),
            // start() hands over the whole Either.Error; the handler reads its failure.
            { WeatherFetchHandler(this, 1)((it as? Either.Error<*>)?.errorVal ?: it) },
        )
    }

    fun onLongClick(): Boolean {
        onLongPress(this)
        return true
    }

    /** A retry after a failed weather call rebuilds the list. */
    fun refresh() = onRefresh()

    /** The same saved city. */
    override fun isSameItem(other: DiffItem) = other is RowSavedTimeZone && other.timezoneInfo.entityId == timezoneInfo.entityId

    /** Nothing new to show: the same row, date and day or night, and no weather asked for since. */
    override fun isContentSame(other: DiffItem) = other is RowSavedTimeZone && other.timezoneInfo == timezoneInfo &&
        other.dateText.get() == dateText.get() && other.dayNightState.get() == dayNightState.get() && !other.fetchRequested
}
