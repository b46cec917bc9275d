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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * One saved city of the world clock: its `timezone` row, selection state, local date, day or
 * night, and the weather fetched for its coordinates (icon, temperature). FenleRixViewModel builds
 * one per row (as BaseRowHolder); a click toggles selection through [onSelect].
 */
class RowSavedTimeZone(
    @JvmField val timezoneInfo: TimezoneInfo2,
    private val weatherByLocation: TimezoneByLocationFetcher,
    private val onSelect: (RowSavedTimeZone) -> Unit,
    private val onRefresh: () -> Unit,
    @JvmField val isForced: Boolean,
    @JvmField val newItemId: Double,
) : DiffItem {
    /** The saved row, under the name the delete path reads. */
    val timezone: TimezoneInfo2 get() = timezoneInfo

    @JvmField val isSelected = ObservableBoolean(false)
    @JvmField val dateText = ObservableField<String>()
    /** 1 by day, 0 by night in the city (TimeUtils.getDayNightState). */
    @JvmField val dayNightState = ObservableInt()
    @JvmField val icon = ObservableInt()
    @JvmField val temp = ObservableField<String>()
    @JvmField val isFetching = ObservableBoolean(false)
    @JvmField val isConnected = ObservableBoolean(true)
    @JvmField var weatherLoadOnce = true
    @JvmField var fetchRequested = false

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** The city's local time now, e.g. "21:05" or "9:05 PM". */
    fun localTime(is24Hour: Boolean, now: Long = System.currentTimeMillis()): String {
        val format = SimpleDateFormat(if (is24Hour) "HH:mm" else "h:mm a", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone(timezoneInfo.timezone)
        return format.format(Date(now))
    }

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

    fun onClick() = onSelect(this)

    fun onLongClick(): Boolean {
        onSelect(this)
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
