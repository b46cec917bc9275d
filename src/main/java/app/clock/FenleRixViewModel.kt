/*
 * Backs the world clock page. It keeps the saved cities as observable list rows, with a header row
 * and an optional ad row, and tracks which rows the user has selected. The load path runs
 * loadData, then refreshWeather, then fetchWeather; fetchWeather queries the saved timezones on
 * the shared scope and publishes the rebuilt list through timezoneItems. Nothing is rebuilt unless
 * sidebarHost has been assigned and reports the sidebar visible. A first-run path, gated by
 * shouldMigrate and the "isFirstTime" flag, inserts a few default cities before the list is built.
 */
package app.clock

import android.app.Application
import android.os.SystemClock
import android.text.SpannableStringBuilder
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.abtest.FeatureFlags
import app.ads.AdItemFactory
import app.ads.placement.ClockTabAd
import app.alarm.notification.PreferenceStore
import app.alarm.notification.TimeUtils
import alarm.viewmodel.ViewModelEntry
import app.connectivity.CommonUtils
import app.datastore.PreferencesAccess
import dispatch.Dispatcher
import app.events.ClearSelectionEvent
import events.EventBus
import app.events.SelectionEvent
import app.model2.TimezoneInfo2
import com.app.retrofit.network.response.Either
import app.recycler.ItemModel
import app.timezone.AllTimezonesQuery
import app.timezone.CityWiseTimezoneLoader
import app.timezone.TimezoneByIdQuery
import app.timezone.TimezoneByLocationFetcher
import app.timezone.TimezoneInserter
import app.timezone.TimezoneUpdater
import ch.android.launcher.R
import com.welrovan.android.fenlerix.data.model.CityMapModel
import com.welrovan.android.sidebar.SidebarHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class FenleRixViewModel(
    context: Application,
    dispatcher: Dispatcher,
    deleteTimeZoneUseCase: TimezoneUpdater,
    insertTimeZoneUseCase: TimezoneInserter,
    getAllSavedTimeZoneUseCase: AllTimezonesQuery,
    getAllTimeZonesCityWiseUseCase: CityWiseTimezoneLoader,
    getAllSavedTimeZoneByIdUseCase: TimezoneByIdQuery,
    getWeatherInfoByLocation: TimezoneByLocationFetcher,
    prefs: PreferenceStore
) : ViewModel() {
    val application: Application = context
    val dispatchers: Dispatcher = dispatcher
    val deleteTimeZone: TimezoneUpdater = deleteTimeZoneUseCase
    val insertTimeZone: TimezoneInserter = insertTimeZoneUseCase
    val getAllSavedTimeZones: AllTimezonesQuery = getAllSavedTimeZoneUseCase
    val getAllTimeZonesCityWise: CityWiseTimezoneLoader = getAllTimeZonesCityWiseUseCase
    val getSavedTimeZoneById: TimezoneByIdQuery = getAllSavedTimeZoneByIdUseCase
    val getWeatherInfoByLocationFetcher: TimezoneByLocationFetcher = getWeatherInfoByLocation
    @JvmField
    val prefs: PreferenceStore = prefs
    /**
     * Holders the user has selected. Each holder's isSelected flag is kept in step with its
     * membership here, and SelectionEvent or ClearSelectionEvent is posted when the list changes.
     */
    val selectedTimezones: ArrayList<BaseRowHolder> = ArrayList()
    /**
     * Replaced as a whole list on every fetchWeather callback, never edited in place. It starts
     * empty, so shouldMigrate sees no city rows before the first fetch.
     */
    @JvmField
    val timezoneItems: ObservableField<List<ItemModel>?> = ObservableField(ArrayList())
    /**
     * Set true whenever the list holds more than the header row. A lone ad row also makes it true.
     */
    @JvmField
    val hasMultipleItems: ObservableBoolean = ObservableBoolean(true)
    /** The title AlarmHeaderBinding shows while the list holds no city. */
    @JvmField
    val cityField: ObservableField<SpannableStringBuilder?> = ObservableField(SpannableStringBuilder(context.getString(R.string.world_clock_empty)))
    val majorCities: ArrayList<CityMapModel?> = ArrayList()
    val refreshEvent: MutableLiveData<out Any?> = MutableLiveData<Any?>()
    /**
     * The same header instance is put at index 0 of every rebuilt list, so its label survives
     * refreshes.
     */
    val headerItem: DigitalClockItem = DigitalClockItem(HeaderClickHandler(this))
    // Position of the top ad row in the list
    val insertIndex: Int = 1
    /**
     * SupervisorJob means a failed query does not cancel the other children of this scope.
     */
    val scope: CoroutineScope = CoroutineScope(dispatcher.io + SupervisorJob())
    @JvmField
    val styleField: ObservableField<String> = ObservableField()
    /**
     * Read once at construction. Later flag changes apply only if this field is reassigned.
     */
    var preloadingAdsEnabled: Boolean = FeatureFlags.isEnabled("minusone_preloading_ads_enable")
    /**
     * While this job is active, refreshWeather postpones the list rebuild until it finishes.
     */
    var adController: Job? = null
    @JvmField
    val adsCallback: ViewModelEntry = ViewModelEntry(this, 1)
    var sidebarHost: SidebarHost? = null

    fun onHeaderClick() {
    }

    /**
     * Runs at most once per install in the normal path, because "isFirstTime" is cleared on both
     * exits. An exception thrown before the last line leaves the flag set, so the next call
     * retries.
     */
    suspend fun insertDefaultCities() {
        if (!shouldMigrate()) {
            PreferencesAccess.saveBoolean("isFirstTime", false)
            return
        }
        // Default cities, identified by their population value
        val filteredCities = majorCities.filter { it!!.pop == 8097410.0 || it.pop == 13524139.0 || it.pop == 5915976.0 }
        // Each city is checked by its pop id first. A failed query returns null and skips the
        // city, and a city already saved returns a non-empty list and is also skipped, so repeated
        // runs add no duplicates.
        for (city in filteredCities) {
            val savedCityInfo = fetchCityWeather(city!!)
            if (savedCityInfo != null && savedCityInfo.isEmpty()) {
                val timeZone = TimeZone.getTimeZone(city.timezone)
                val gmtOffset = CommonUtils.formatGmtOffset(timeZone)
                val dayNight = TimeUtils.getDayNightState(city.timezone)
                // The offset is stored in minutes and excludes daylight saving because it comes
                // from rawOffset. For example, a rawOffset of 19800000 ms gives 330.
                val timezoneInfo = TimezoneInfo2(
                    city.pop,
                    city.timezone,
                    city.city,
                    city.country,
                    city.province,
                    gmtOffset,
                    timeZone.rawOffset / 60000,
                    city.lat,
                    city.lng,
                    city.stateAnsi,
                    city.iso2,
                    city.iso3
                )
                // The insert is awaited, so the rows are written before the flag below is saved.
                insertTimeZone.run(timezoneInfo)
            }
        }
        PreferencesAccess.saveBoolean("isFirstTime", false)
    }

    /** The Clock page's data: the saved clock style, the first run's cities, then the list with its weather. */
    suspend fun loadData() {
        // Runs first, so the stored style is applied before the list is built.
        resolveClockStyle()
        fetchCityMaps()
        // Not suspending, so loadData returns once the rebuild has been started or deferred, not
        // when the list is ready.
        refreshWeather()
    }

    /**
     * Defaults give an unforced rebuild with no new row. An idValue of 0.0 never matches a row's
     * entityId in fetchWeather.
     */
    fun refreshWeather(
        isForced: Boolean = false, idValue: Double = 0.0, isNewAdded: Boolean = false) {
        val currentJob = adController
        if (currentJob != null && currentJob.isActive) {
            // invokeOnCompletion fires when the job ends for any reason, including cancellation,
            // so the rebuild still happens if the ad work is cancelled.
            adController?.invokeOnCompletion { fetchWeather(isForced, idValue, isNewAdded) }
        } else {
            fetchWeather(isForced, idValue, isNewAdded)
        }
    }

    /**
     * Holder flags are reset before the list is emptied. ClearSelectionEvent is posted even if
     * nothing was selected.
     */
    fun clearSelection() {
        for (holder in selectedTimezones) {
            holder.isSelected.set(false)
        }
        selectedTimezones.clear()
        EventBus.post(ClearSelectionEvent)
    }

    /**
     * Returns null when the query fails, and an empty list when no city with that pop is saved.
     * insertDefaultCities treats these two cases differently.
     */
    suspend fun fetchCityWeather(city: CityMapModel): List<TimezoneInfo2>? {
        return (getSavedTimeZoneById.run(city.pop) as Either<List<TimezoneInfo2>>).successValue()
    }

    fun toggleTimezoneSelection(timezoneEntity: BaseRowHolder) {
        val isSelected = timezoneEntity.isSelected
        // Membership is matched by pop, not by holder identity; removal also matches by pop, so an
        // equal-pop holder from an earlier refresh leaves the list too.
        if (selectedTimezones.any { it.timezoneInfo.entityId == timezoneEntity.timezoneInfo.entityId }) {
            isSelected.set(false)
            selectedTimezones.removeAll { it.timezoneInfo.entityId == timezoneEntity.timezoneInfo.entityId }
        } else {
            isSelected.set(true)
            selectedTimezones.add(timezoneEntity)
        }
        if (selectedTimezones.isNotEmpty()) {
            EventBus.post(SelectionEvent)
        } else {
            EventBus.post(ClearSelectionEvent)
        }
    }

    /**
     * Does nothing when the sidebar is hidden or no host is attached. Nothing retries later, so a
     * caller must refresh again once the sidebar is visible.
     */
    fun fetchWeather(isForced: Boolean, idValue: Double, isNewAdded: Boolean) {
        val host = sidebarHost
        if (host != null && host.isSidebarVisible()) {
            val items = ArrayList<ItemModel>()
            getAllSavedTimeZones.start(scope, Unit, onSuccess = { result -> val savedTimezones = result as List<TimezoneInfo2>?
                if (savedTimezones != null) {
                    val timezoneRows = ArrayList<ItemModel>()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // Weather is fetched again only after the configured number of minutes, unless forced
                    val shouldFetchWeather: Boolean
                    // Both sides use elapsedRealtime, so the stored stamp is only comparable
                    // within one boot; after a reboot a negative difference counts as stale, while a
                    // small positive one still counts as recent. A threshold of 15 gives 15 * 60000 = 900000 ms.
                    val sinceLastFetch = elapsedRealtime - prefs.sharedPreferences.getLong("last_time_weather_data_fetched", 0L)
                    // The stamp is written only on the stale branch. Calls within the threshold
                    // therefore reuse the old stamp and fetch only when forced.
                    if (sinceLastFetch >= 0 && sinceLastFetch
                        < FeatureFlags.getInstance().getLong("weather_data_update_threshold").toInt() * 60000
                    ) {
                        shouldFetchWeather = isForced
                    } else {
                        prefs.putLong("last_time_weather_data_fetched", SystemClock.elapsedRealtime())
                        shouldFetchWeather = true
                    }
                    // A new holder is built for every saved city on every rebuild, so per-row
                    // state such as isSelected starts over. selectedTimezones may still hold the
                    // previous holders.
                    for (timezoneInfo in savedTimezones) {
                        // Timezone row layout
                        val item = ItemModel(2131624351)
                        val holder = BaseRowHolder(
                            timezoneInfo,
                            getWeatherInfoByLocationFetcher,
                            ClockItemActionReference(this, 2),
                            ClockItemActionReference(this, 3),
                            { refreshWeather() },
                            shouldFetchWeather,
                            idValue
                        )
                        // A row fetches its weather now when the holder reports isForced, or when
                        // its newItemId is non-zero and equals its own entityId. The second case
                        // lets a newly added city load even when the list as a whole is not due.
                        if (holder.isForced || (holder.newItemId != 0.0 && holder.newItemId == holder.timezoneInfo.entityId)) {
                            holder.fetchRequested = true
                            holder.fetchWeather()
                        }
                        val calendar = Calendar.getInstance()
                        calendar.timeZone = TimeZone.getTimeZone(holder.timezoneInfo.timezone)
                        val dateField = holder.dateText
                        // This is the current instant and does not depend on the zone. Only the
                        // formatter's zone shifts the day, so a city already past midnight shows
                        // the next date, for example "Jan 6" instead of "Jan 5".
                        val timeInMillis = calendar.timeInMillis
                        val timeZoneId = holder.timezoneInfo.timezone
                        val format = SimpleDateFormat("MMM d", Locale.ENGLISH)
                        format.timeZone = TimeZone.getTimeZone(timeZoneId)
                        dateField.set(format.format(timeInMillis))
                        holder.dayNightState.set(TimeUtils.getDayNightState(timeZoneId))
                        item.putValue(15, holder)
                        timezoneRows.add(item)
                    }
                    items.addAll(timezoneRows)
                }
                // Header row layout
                val header = ItemModel(2131624347)
                header.putValue(15, headerItem)
                items.add(0, header)
                if (FeatureFlags.isEnabled("fenlerix_minusone_clocktab_top_ad_enable")) {
                    val adItem = AdItemFactory.createAdItem(ClockTabAd, isNewAdded, preloadingAdsEnabled)
                    items.add(insertIndex, adItem)
                }
                hasMultipleItems.set(items.size > 1)
                timezoneItems.set(items)
            })
        }
    }

    /**
     * Each check in turn returns false. It returns false if "isFirstTime" (default true) has been
     * cleared, if the current list already shows a city row, or if the saved query failed or found
     * cities. Otherwise it returns false only when "isMigrationDone" (default false) has been set.
     */
    suspend fun shouldMigrate(): Boolean {
        val isFirstTime = (PreferencesAccess.getStore() as app.datastore.PreferenceStore).readBoolean("isFirstTime", true)
        if (!isFirstTime) return false
        if (timezoneItems.get()?.any { it.getValue(15) is BaseRowHolder } == true) return false
        val savedCityInfo = (getAllSavedTimeZones.run(Unit) as Either<List<TimezoneInfo2>>).successValue()
        if (savedCityInfo == null || savedCityInfo.isNotEmpty()) return false
        val isMigrationDone = (PreferencesAccess.getStore() as app.datastore.PreferenceStore).readBoolean("isMigrationDone", false)
        return !isMigrationDone
    }

    /**
     * The header label changes at once. Saving and event sending run as separate coroutines on the
     * main dispatcher, so neither waits for the other.
     */
    fun selectClockStyle(style: String, source: String) {
        // Update the header's clock style
        headerItem.label.set(style)
        // Persist the selection
        viewModelScope.launch(dispatchers.main) {
            SaveClockStyle(this@FenleRixViewModel, style, null).invokeSuspend(Unit)
        }
        // An empty source skips only the event. The style is still saved.
        if (source.length > 0) {
            viewModelScope.launch(dispatchers.main) {
                SendClockTypeEvent(style, source, null).invokeSuspend(Unit)
            }
        }
    }

    /**
     * With sidebarHost cleared, any fetchWeather call reached after this point, including a
     * deferred one, returns without touching the list.
     */
    override fun onCleared() {
        super.onCleared()
        sidebarHost = null
    }
}
