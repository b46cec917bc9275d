package app.clock

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connectivity.CommonUtils
import app.model2.TimezoneInfo2
import app.recycler.ItemModel
import app.timezone.CityWiseTimezoneLoader
import app.timezone.PopularLocationsLoader
import app.timezone.TimezoneByIdQuery
import app.timezone.TimezoneInserter
import ch.android.launcher.R
import com.app.retrofit.network.response.Either
import com.welrovan.android.fenlerix.data.model.CityMapModel
import dispatch.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.BaseUseCase
import java.util.TimeZone

/**
 * The add-city screen's view model: the popular locations (remote config
 * `clockscreen_popular_location_list`) while the search text is empty, else the cities of the
 * timezones.json asset and the popular list whose name, province or country holds the text
 * ([searchLocation] in SearchLocationCoroutine.kt, over [findLocations]); a chosen city is saved
 * in the `timezone` table unless it is saved already (ClockAddedHandler; [isClockAdded] tells
 * which, [lastAddedEntityId] names it). The screen's SearchFormBinding shows [locSearchResults]
 * as rows (row_timezone cities, the popular ones under a row_divider label) and writes the typed
 * text into [searchText].
 */
class SearchViewModel(
    private val application: Application,
    @JvmField val coroutineDispatcherProvider: Dispatcher,
    private val popularLocations: PopularLocationsLoader,
    private val allCities: CityWiseTimezoneLoader,
    private val savedById: TimezoneByIdQuery,
    @JvmField val repository: TimezoneInserter,
) : ViewModel() {
    @JvmField val scope = CoroutineScope(coroutineDispatcherProvider.io + SupervisorJob())
    @JvmField val popularCities = ArrayList<CityMapModel>()
    @JvmField val cities = ArrayList<CityMapModel>()
    /** The rows listed now. */
    @JvmField val locSearchResults = ObservableField<List<ItemModel>>(ArrayList())
    /** The popular rows, listed while the search text is empty. */
    @JvmField var predefinedTimezones: List<ItemModel> = ArrayList()
    /** The cities found for the search text. */
    @JvmField val savedTimezones = ArrayList<TimezoneRowModel>()
    @JvmField val searchText = ObservableField("")
    @JvmField val isClearIconVisible = ObservableBoolean(false)
    @JvmField val isLoading = ObservableBoolean(true)
    @JvmField val isClockAdded = MutableLiveData<Boolean>()
    @JvmField var lastAddedEntityId = 0.0

    fun load() {
        scope.launch {
            (popularLocations.run(Unit) as Either<List<CityMapModel>>).successValue()?.let { popularCities.addAll(it) }
            (allCities.run(Unit) as Either<Array<CityMapModel>>).successValue()?.let { cities.addAll(it) }
            val rows = ArrayList<ItemModel>()
            rows.add(ItemModel(R.layout.row_divider).apply { putValue(15, ClockLabelItem(application.getString(R.string.world_clock_popular))) })
            popularCities.mapTo(rows) { city -> ItemModel(R.layout.row_timezone).apply { putValue(15, row(city)) } }
            predefinedTimezones = rows
            isLoading.set(false)
            withContext(coroutineDispatcherProvider.main) { searchLocation(searchText.get() ?: "") }
        }
    }

    /** The popular and timezones.json cities whose name, province or country holds [query]. */
    fun findLocations(query: String): List<TimezoneRowModel> =
        (popularCities + cities).distinctBy { it.city + "|" + it.timezone }.filter {
            it.city.contains(query, true) || it.city_ascii.contains(query, true) ||
                it.province.contains(query, true) || it.country.contains(query, true)
        }.map { row(it) }

    /** A city's row: its name, its place and time zone, its GMT offset; a tap saves the city (ClockItemActionReference). */
    private fun row(city: CityMapModel): TimezoneRowModel {
        val place = listOf(city.province, city.country, city.timezone).filter { it.isNotEmpty() }.joinToString(" · ")
        val timeZone = TimeZone.getTimeZone(city.timezone)
        val offset = CommonUtils.formatGmtOffset(timeZone)
        val timezone = TimezoneInfo2(
            city.pop, city.timezone, city.city, city.country, city.province,
            offset, timeZone.rawOffset / 60000,
            city.lat, city.lng, city.stateAnsi, city.iso2, city.iso3
        )
        return TimezoneRowModel(timezone, city.city, place, offset, ClockItemActionReference(this, 1))
    }

    /** Saves [timezone] unless a row with its id (the population value) is saved already. */
    fun saveTimeZone(timezone: TimezoneInfo2) {
        BaseUseCase.launch(savedById, scope, timezone.entityId, ClockAddedHandler(timezone, this, 1), null, 0)
    }
}
