package app.clock

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connectivity.CommonUtils
import app.model2.TimezoneInfo2
import app.recycler.ItemModel
import app.text.StringUtils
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
import java.util.TimeZone

/**
 * The add-city screen's view model: the popular locations (remote config
 * `clockscreen_popular_location_list`) while the search text is empty, else the cities of the
 * timezones.json asset and the popular list whose name, province or country holds the text; a
 * chosen city is saved in the `timezone` table unless it is saved already ([isClockAdded] tells
 * which, [lastAddedEntityId] names it). The screen's SearchFormBinding shows [results] as rows
 * (a row_divider label, then row_timezone cities) and writes the typed text into [searchText].
 */
class SearchViewModel(
    private val application: Application,
    @JvmField val dispatchers: Dispatcher,
    private val popularLocations: PopularLocationsLoader,
    private val allCities: CityWiseTimezoneLoader,
    private val savedById: TimezoneByIdQuery,
    private val insertTimeZone: TimezoneInserter,
) : ViewModel() {
    @JvmField val scope = CoroutineScope(dispatchers.io + SupervisorJob())
    @JvmField val popularCities = ArrayList<CityMapModel>()
    @JvmField val cities = ArrayList<CityMapModel>()
    /** The rows listed now: the section label, then the cities. */
    @JvmField val results = ObservableField<List<ItemModel>>(ArrayList())
    @JvmField val searchText = ObservableField("")
    @JvmField val isClearIconVisible = ObservableBoolean(false)
    @JvmField val isLoading = ObservableBoolean(true)
    @JvmField val isClockAdded = MutableLiveData<Boolean>()
    @JvmField var lastAddedEntityId = 0.0
    private var query = ""

    fun load() {
        scope.launch {
            (popularLocations.run(Unit) as Either<List<CityMapModel>>).successValue()?.let { popularCities.addAll(it) }
            (allCities.run(Unit) as Either<Array<CityMapModel>>).successValue()?.let { cities.addAll(it) }
            isLoading.set(false)
            searchLocation(query)
        }
    }

    fun searchLocation(text: String) {
        query = text.trim()
        isClearIconVisible.set(text.isNotEmpty())
        if (query.isEmpty()) {
            results.set(rows(R.string.world_clock_popular, popularCities))
            return
        }
        val found = (popularCities + cities).distinctBy { it.city + "|" + it.timezone }.filter {
            it.city.contains(query, true) || it.city_ascii.contains(query, true) ||
                it.province.contains(query, true) || it.country.contains(query, true)
        }
        if (found.isEmpty()) {
            CommonUtils.trackEvent("MinusOne_clock_location_noresult", query)
        }
        results.set(rows(R.string.world_clock_results, found))
    }

    /** The label row, then a row for each city: its name, its place and time zone, its GMT offset. */
    private fun rows(label: Int, found: List<CityMapModel>): List<ItemModel> {
        val rows = ArrayList<ItemModel>()
        rows.add(ItemModel(R.layout.row_divider).apply { putValue(15, ClockLabelItem(application.getString(label))) })
        found.mapTo(rows) { city ->
            val place = listOf(city.province, city.country, city.timezone).filter { it.isNotEmpty() }.joinToString(" · ")
            val offset = CommonUtils.formatGmtOffset(TimeZone.getTimeZone(city.timezone))
            ItemModel(R.layout.row_timezone).apply { putValue(15, TimezoneRowModel(city, city.city, place, offset) { saveTimeZone(it) }) }
        }
        return rows
    }

    /** Saves [city] unless a row with its id (the population value) is saved already. */
    fun saveTimeZone(city: CityMapModel) {
        val timeZone = TimeZone.getTimeZone(city.timezone)
        val timezone = TimezoneInfo2(
            city.pop, city.timezone, city.city, city.country, city.province,
            CommonUtils.formatGmtOffset(timeZone), timeZone.rawOffset / 60000,
            city.lat, city.lng, city.stateAnsi, city.iso2, city.iso3
        )
        val place = StringUtils.builderOf(timezone.city, ", ").append(timezone.country).toString()
        scope.launch {
            CommonUtils.trackEvent("MinusOne_Clock_LocationSelect", place)
            val saved = (savedById.run(timezone.entityId) as Either<List<TimezoneInfo2>>).successValue()
            if (saved != null && saved.isEmpty()) {
                insertTimeZone.run(timezone)
                CommonUtils.trackEvent("MinusOne_Clock_Added", place)
                lastAddedEntityId = timezone.entityId
                isClockAdded.postValue(true)
            } else {
                isClockAdded.postValue(false)
            }
        }
    }
}
