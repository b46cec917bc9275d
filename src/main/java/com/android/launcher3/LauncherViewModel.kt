/*
 * Runs the launcher home screen's side logic: onboarding and splash flags, pending and popular-app
 * shortcuts, weather widget positions, ad preloading and cache clearing, in-app review and update
 * prompts, notification permission and analytics. Most public methods start a coroutine on
 * viewModelScope that reads or writes defaultPreferences, PreferencesAccess or FeatureFlags and
 * then posts to a private ObservedLiveData, which the UI observes through a read-only LiveData
 * getter. Shortcuts flow from addPendingHomeScreenShortCut and updateAllAppsList into
 * addAllPendingShortCuts, which posts one merged list. Sidebar swipes drive a shared swipe counter
 * that decides the review and permission prompts. Several operations hand this ViewModel to
 * top-level coroutine helpers.
 */
package com.android.launcher3

import app.abtest.FeatureFlags
import app.ads.AdCache
import app.ads.AdRequestInfo
import app.ads.AdUtils
import app.analytics.SearchAnalytics
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.android.launcher3.help.page.models.HelpAnswers
import com.android.launcher3.help.page.models.Model
import com.android.launcher3.model.ModelWriter
import com.android.launcher3.model.PlusOneAppUtils
import com.android.launcher3.model.StartUpdateFlow
import com.android.launcher3.util.MiscUtils
import serialization.provideMoshi as moshi
import com.google.android.gms.ads.AdSize
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrovan.android.model.CustomAnalyticsEvent
import com.squareup.moshi.Types
import common.ResultUtils
import app.connectivity.ObservedLiveData
import connectivity.PopularApps
import app.datastore.PreferencesAccess
import display.ppi
import hotwords.HotwordsSdk
import json.MoshiProvider
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import onboarding.OnboardingScreen
import app.parcel.PrefsProvider
import app.abtest.FeatureFlags as StringResources
import shortcuts.ShortcutRules
import weather.TemperatureConverter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TreeMap

/**
 * LauncherViewModel is responsible for managing the interaction between the Home Screen UI
 * and the underlying LauncherModel that handles workspace items and shortcuts.
 *
 * It is responsible for:
 * - Handling onboarding state and flavour-specific preferences
 * - Adding pending and popular app shortcuts to the workspace
 * - Interacting with LiveData sources for UI updates
 * - Sending analytics events and reading remote config flags
 * - In-app review, in-app update and notification permission prompts
 *
 * @param context The application context.
 */
class LauncherViewModel(val context: Application) : AppWizardViewModel(context) {
    /**
     * Checked and refreshed by rescheduleTypeTagWorker: when hasConfigChanged reports a
     * difference, updateConfigValues stores the new values so the next check sees them as
     * unchanged.
     */
    private val typeTagConfigManager = TypeTagConfigManager()

    /**
     * Last InstallStatus delivered to installStateUpdatedListener; starts at 0 before any
     * callback. checkAppUpdate reads it and does not start a new check while it is CANCELED or
     * DOWNLOADING.
     */
    private var updateInstallStatus = 0

    /**
     * True while popular-app shortcuts still need adding. addAllPendingShortCuts sets it back to
     * true when allApplications is still empty, and updateAllAppsList uses it to retry once the
     * app list arrives. It becomes false only after a list has been posted.
     */
    private var pendingShorcutAdding = true

    /**
     * Remaining waits for the launcher model in addPlusOneApps. Each retry decrements it and
     * nothing resets it, so over the ViewModel's life there are at most five waits of RETRY_DELAY
     * (5 × 800 ms = 4 s) in total.
     */
    private var retryCountForLauncherModelAvailability = 5

    /**
     * Time the last currentstatus event was sent. It is null until shouldSendUserActive first
     * runs, so that first call always sends.
     */
    private var userActiveDate: Date? = null

    /**
     * Day list filled by fetchInAppReviewDays. It stays empty until that coroutine finishes, and
     * becomes 3 and 7 when the remote value cannot be parsed.
     */
    private var inAppReviewDialogInterval: List<Long> = emptyList()

    /**
     * The private holders below are written from this class with value or postValue and exposed
     * read-only through matching getters. The internal holders are visible module-wide, so the
     * coroutine helpers that receive this ViewModel can post to them as well.
     */
    private val _loadWpAppOpenAdData = ObservedLiveData<AdRequestInfo>()
    private val _addWpShortcutData = ObservedLiveData<Bitmap>()
    internal val _startUpdateFlowData = ObservedLiveData<StartUpdateFlow>()
    private val _appInstallStateData = ObservedLiveData<InstallState>()
    /**
     * Carries the deferred deeplink together with the onboarding variant.
     * checkAdjustDeferredDeeplink posts it at most once, guarded by pref_minusone_deferred_flow.
     */
    private val _handleMinusOneDeferredDeeplInk = ObservedLiveData<Pair<String, Int>>()
    private val _showInAppReviewData = ObservedLiveData<Boolean>()
    private val _showNotificationPermission = ObservedLiveData<Boolean>()
    private val _showInAppReviewAtDayData = ObservedLiveData<String>()
    private val _showSplashScreenLiveData = ObservedLiveData<Boolean>()
    private val _showInAppReviewDialog = ObservedLiveData<Boolean>()
    internal val _addOverlappingShortCutsAgain = ObservedLiveData<ArrayList<ItemInfo>>()
    private val _addHomeScreenPopularAppsShortcuts = ObservedLiveData<List<ItemInfo>>()
    private val _savedWidgetsLiveData = ObservedLiveData<List<Int>>()
    private val _reviewInfo = ObservedLiveData<ReviewInfo>()

    /**
     * Set by addAllPendingShortCuts to the number of entries in shortCutsMap. It does not count
     * the popular apps or the Google folder that are appended after them.
     */
    var homeScreenPopularAppsCount = 0
    /**
     * Created from the application so it does not hold an activity. requestForInAppReview asks it
     * for a ReviewInfo.
     */
    var manager: ReviewManager = ReviewManagerFactory.create(getApplication<Application>())
    /**
     * Pending shortcuts keyed by rank. Being a TreeMap, its values come out in ascending rank when
     * addAllPendingShortCuts copies them. A second shortcut with the same rank replaces the first.
     * Nothing here clears the map, so a later addAllPendingShortCuts posts the same entries again.
     */
    val shortCutsMap = TreeMap<Int, ItemInfo>()
    /**
     * Working copy of app widget id to workspace position. storeWidgetAndWorkspcePosition clears
     * it and rebuilds it from the stored JSON on every call.
     */
    var widgetIdsMap = hashMapOf<Int, Int>()
    /**
     * A flag plus the three strings read from positive_reprompt_H1, positive_reprompt_H2 and
     * positive_reprompt_CTA, in that order, posted by runRePromptInAppReview.
     */
    private val _showInAppReviewRePromptDialog =
        ObservedLiveData<Pair<Boolean, Triple<String, String, String>>>()

    /**
     * SystemClock.elapsedRealtime of the last action run by invokeFunctionWithDebounce. Because it
     * starts at 0, the first call passes unless the device booted less than DEBOUNCE_TIME ago.
     */
    private var lastCalledTime = 0L

    internal val _widgetScreenIdLivedata: ObservedLiveData<Int> =
        ObservedLiveData<Int>()
    /**
     * Resolved from resources on first use only. loadWallpaperShortcut passes it as the title to
     * check whether the wallpaper shortcut already exists.
     */
    val strShortcutWallpaper: String by lazy {
        context.getString(R.string.shortcut_wallpaper)
    }

    // Reports the progress of an in-app update and keeps the latest state.
    val installStateUpdatedListener: InstallStateUpdatedListener =
        InstallStateUpdatedListener { state ->
            val status = state.installStatus()
            // Only these four statuses send an analytics event. Every other status, for example
            // DOWNLOADING or PENDING, still falls through to store the status and publish the
            // state below.
            when (status) {
                InstallStatus.DOWNLOADED -> {
                    val event = CustomAnalyticsEvent.Event.newEvent("update_downloaded")
                        .addProperty("strvalue", status).addProperty("strvalue2", "2.18.0")
                    SearchAnalytics.sendCustomEvent(event)
                }

                InstallStatus.INSTALLED -> {
                    val event = CustomAnalyticsEvent.Event.newEvent("update_success")
                        .addProperty("strvalue", status).addProperty("strvalue2", "2.18.0")
                    SearchAnalytics.sendCustomEvent(event)
                }

                InstallStatus.FAILED -> {
                    val event = CustomAnalyticsEvent.Event.newEvent("update_failure")
                        .addProperty("strvalue", status).addProperty("strvalue2", "2.18.0")
                    SearchAnalytics.sendCustomEvent(event)
                }

                InstallStatus.CANCELED -> {
                    val event = CustomAnalyticsEvent.Event.newEvent("download_canceled")
                        .addProperty("strvalue", status).addProperty("strvalue2", "2.18.0")
                    SearchAnalytics.sendCustomEvent(event)
                }
            }
            // Stored before publishing so that a later checkAppUpdate sees the newest status, even
            // if no observer is attached to the LiveData.
            updateInstallStatus = status
            _appInstallStateData.value = state
        }

    /**
     * Returns 0 when the version code was never written. previousVersionCode below behaves the
     * same way.
     */
    val currentVersionCode: Int
        get() {
            return defaultPreferences.getInt("app_version_code", 0)
        }

    val previousVersionCode: Int
        get() {
            return defaultPreferences.getInt("prev_app_vern_code", 0)
        }

    /**
     * The getters from here on return the same holders typed as LiveData, so observers can read
     * them but cannot post to them.
     */
    val addOverlappingShortCutsAgain: LiveData<ArrayList<ItemInfo>>
        get() = _addOverlappingShortCutsAgain
    val addHomeScreenPopularAppsShortcuts: LiveData<List<ItemInfo>>
        get() = _addHomeScreenPopularAppsShortcuts

    val reviewInfo: LiveData<ReviewInfo>
        get() = _reviewInfo

    val handleMinusOneDeferredDeeplInk: LiveData<Pair<String, Int>>
        get() = _handleMinusOneDeferredDeeplInk

    val showInAppReviewData: LiveData<Boolean>
        get() = _showInAppReviewData

    val showNotificationPermission: LiveData<Boolean>
        get() = _showNotificationPermission

    val showInAppReviewDialog: LiveData<Boolean>
        get() = _showInAppReviewDialog

    val addWpShortcutData: LiveData<Bitmap>
        get() = _addWpShortcutData

    val savedWidgetsLiveData: LiveData<List<Int>>
        get() = _savedWidgetsLiveData

    val showInAppReviewAtDayData: LiveData<String>
        get() = _showInAppReviewAtDayData
    val showInAppReviewRePromptDialog: LiveData<Pair<Boolean, Triple<String, String, String>>>
        get() = _showInAppReviewRePromptDialog

    val appInstallStateData: LiveData<InstallState>
        get() = _appInstallStateData

    /**
     * Returns null when questionId is not a key in HelpAnswers.answersMap.
     */
    fun getHelpAnswer(questionId: String): List<Model>? {
        return HelpAnswers.answersMap[questionId]
    }

    /**
     * A WorkspaceItemInfo is labelled as a home-screen long press; any other ItemInfo type is
     * labelled as an app-drawer long press.
     */
    fun getHelpSectionSource(itemInfo: ItemInfo) =
        if (itemInfo is WorkspaceItemInfo) "Homescreen Longpress" else "Appdrawer Longpress"

    /**
     * Builds the workspace items for the installed popular apps, followed by a Google folder.
     * @param homeScreenPopularApps all installed apps.
     * @return List of ItemInfo to be added.
     */
    private suspend fun getInstalledPopularAppsInfo(
        homeScreenPopularApps: Collection<AppInfo>,
    ): List<ItemInfo> =
        withContext(Dispatchers.Default) {

            // After a successful import from another launcher, neither popular apps nor the Google
            // folder are built, so addAllPendingShortCuts posts only the ranked pending shortcuts.
            if (isImportSuccessFull()) {
                return@withContext emptyList()
            }

            // Package name to its position in the popular apps order.
            val map = PopularApps.sortedShortcutOrderMap.withIndex().associate { it.value to it.index }
            // Copied into a HashSet so each app's package lookup in the filter below is a
            // constant-time check.
            val googlePackages = PopularApps.googleShortcutPackagesSet.toHashSet()
            val googleFolderInfo = FolderInfo().apply {
                setTitle("Google")
            }
            // This single pass does two jobs. Each app from a Google package is added to the
            // folder as a side effect. Only apps whose package is in the order map survive the
            // filter. An app that appears in both sets therefore shows up twice: inside the folder
            // and as its own shortcut.
            val apps = homeScreenPopularApps.filter { appInfo ->
                if (appInfo.componentName.packageName in googlePackages) {
                    googleFolderInfo.add(
                        appInfo.makeWorkspaceItem(),
                        false
                    )
                }
                appInfo.componentName.packageName in map
            }.sortedBy { map[it.componentName.packageName] }.map {
                val shortCut = it.makeWorkspaceItem()
                // Only top-level shortcuts get icon_padding 0; the items placed in the folder
                // above are created without this extra.
                shortCut.intent.putExtra("icon_padding", 0)
                shortCut
            }.toMutableList<ItemInfo>()
            // The folder is appended last, even when no Google package is installed and it is
            // therefore empty.
            apps.add(googleFolderInfo)
            return@withContext apps
        }

    /**
     * Reads the PrefsProvider store rather than defaultPreferences, so the import flag lives apart
     * from the other flags in this class.
     */
    private fun isImportSuccessFull(): Boolean =
        PrefsProvider.getInstance(context).store
            .getBoolean("import_from_third_party_launchers", false)

    /**
     * Get all widgetIds which present in workspace.
     */
    fun getAddedWidgetIds() {
        // Runs on IO. When the preference is null, or the JSON parses to null or an empty list,
        // nothing is posted and observers keep their previous value.
        viewModelScope.launch(Dispatchers.IO) {
            // PreferencesAccess.getString takes the continuation directly, so the suspend result
            // comes back as Any? and is cast to String?.
            val savedWidgetsJson = (suspendCoroutineUninterceptedOrReturn<Any?> { PreferencesAccess.getString("weather_widget_ids", null, it) } as String?)

            if (savedWidgetsJson != null) {
                val moshi = MoshiProvider.instance()
                // javaObjectType yields java.lang.Integer, so Moshi builds an adapter for a list
                // of boxed ints. For example, [12,40] becomes a list holding 12 and 40.
                val listType = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
                val adapter = moshi.adapter<List<Int>>(listType)

                val savedWidgets = adapter.fromJson(savedWidgetsJson)
                if (!savedWidgets.isNullOrEmpty()) {
                    adapter.fromJson(savedWidgetsJson)?.let { _savedWidgetsLiveData.postValue(it) }
                }
            }
        }
    }


    val loadWpAppOpenAdData: LiveData<AdRequestInfo>
        get() = _loadWpAppOpenAdData


    /**
     * Runs the refresh on IO and passes this ViewModel to the helper.
     */
    fun refreshRemoteConfigs() {
        viewModelScope.launch(Dispatchers.IO) {
            refreshRemoteConfigsCoroutine(this@LauncherViewModel)
        }
    }

    /**
     * Preloads hotwords only after the sidebar intro has been shown. Until then, calling this does
     * nothing.
     */
    fun preLoadHotwords() {
        viewModelScope.launch(Dispatchers.Default) {
            val shouldPreload =
                defaultPreferences.getBoolean("sidebar_intro_shown", false)

            if (shouldPreload) {
                HotwordsSdk.instance.preloadHotwords()
            }
        }
    }

    /**
     * Waits WIDGET_ADS_LOAD_DELAY (200 ms) on the main dispatcher before it reads any flag. If the
     * weather preload flag is on but the preloading flag is off, an empty map is still passed to
     * preLoadAdViews. With every flag on, the map holds two units: top spot with BANNER and
     * LARGE_BANNER, and infeed with MEDIUM_RECTANGLE.
     */
    fun preLoadWidgetAdViews() {
        viewModelScope.launch {
            delay(WIDGET_ADS_LOAD_DELAY)
            if (ShortcutRules.isWeatherPreloadEnabled()) {
                val adUnitIds: MutableMap<String, Array<AdSize>> = mutableMapOf()

                if (FeatureFlags.isEnabled("platform_weather_screen_preloading_ads_enable")) {
                    // Add Top Spot ad if enabled
                    if (FeatureFlags.isEnabled("enable_platform_weather_screen_top_spot_ad")) {
                        adUnitIds[TemperatureConverter.topSpotAdUnitId()] =
                            arrayOf(AdSize.BANNER, AdSize.LARGE_BANNER)
                    }
                    // Add Infeed ad if enabled
                    if (FeatureFlags.isEnabled("enable_platform_weather_screen_infeed_ad")) {
                        adUnitIds[ResultUtils.infeedAdUnitId()] =
                            arrayOf(AdSize.MEDIUM_RECTANGLE)
                    }
                }
                preLoadAdViews(adUnitIds, "homescreen_widget")
            }
        }
    }

    /**
     * Passes the application context, not an activity, along with eventSource, which defaults to
     * an empty string.
     */
    fun preLoadAdViews(
        preLoadAdUnitIds: Map<String, Array<AdSize>>,
        eventSource: String = "",
    ) {
        AdUtils.preLoadAdViews(preLoadAdUnitIds, context, eventSource)
    }

    /**
     * Runs on the main dispatcher. The filtering and sorting move to Default inside
     * getInstalledPopularAppsInfo. The posted list holds the pending shortcuts in rank order, then
     * the popular apps in their configured order, then the Google folder.
     */
    fun addAllPendingShortCuts() {
        viewModelScope.launch {
            // The installed app list is not known yet. The flag records that the work is still
            // owed, and updateAllAppsList calls this again once the apps arrive.
            if (allApplications.isEmpty()) {
                pendingShorcutAdding = true
                return@launch
            }
            //Collect shortcut apps that are currently installed.
            val shortCuts: MutableList<ItemInfo> = ArrayList()
            shortCuts.addAll(shortCutsMap.values)
            val apps = getInstalledPopularAppsInfo(allApplications)
            shortCuts.addAll(apps)
            pendingShorcutAdding = false
            // Taken after the suspend call above, so it reflects any shortcuts added to
            // shortCutsMap in the meantime.
            homeScreenPopularAppsCount = shortCutsMap.size
            _addHomeScreenPopularAppsShortcuts.postValue(shortCuts)
        }
    }

    fun destroyAllAdsIfExpired() {
        viewModelScope.launch {
            destroyAllAdsIfExpiredCoroutine()
        }
    }

    /**
     * Runs on IO and passes the items, the writer and this ViewModel to the helper.
     */
    fun addOverlappingItemsAgain(
        modelWriter: ModelWriter,
        itemList: ArrayList<ItemInfo>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            addOverlappingItemsAgainCoroutine(itemList, modelWriter, this@LauncherViewModel)
        }
    }

    fun clearHomeButtonClickPreference() {
        defaultPreferences.putBoolean("isHomeButtonClicked", false)
    }

    /**
     * Collects the two preload unit ids, skipping empty ones, only when weather-screen preloading
     * is on. The when below then chooses the action. Both flags off clears the whole AdCache. Only
     * weather on clears just those units. Only minus-one on calls clearInvalidAdUnitCaches. Both
     * flags on clears nothing.
     */
    fun clearAdsPreloadingCache() {
        viewModelScope.launch {
            val adUnitIds = mutableListOf<String>()
            if (FeatureFlags.isEnabled("platform_weather_screen_preloading_ads_enable")) {
                val topSpotAdUnitId = FeatureFlags.getString("weather_widget_preload_top_spot_ad_unit_id")
                if (topSpotAdUnitId.isNotEmpty()) {
                    adUnitIds.add(topSpotAdUnitId)
                }
                val infeedAdUnitId = FeatureFlags.getString("weather_widget_preload_infeed_ad_unit_id")
                if (infeedAdUnitId.isNotEmpty()) {
                    adUnitIds.add(infeedAdUnitId)
                }
            }
            when {
                !isMinusOneAdsPreloadingEnabled() && !FeatureFlags.isEnabled("platform_weather_screen_preloading_ads_enable") -> {
                    AdCache.clearCache()
                }

                !isMinusOneAdsPreloadingEnabled() && FeatureFlags.isEnabled("platform_weather_screen_preloading_ads_enable") -> {
                    AdCache.clearCache(adUnitIds)
                }

                isMinusOneAdsPreloadingEnabled() && !FeatureFlags.isEnabled("platform_weather_screen_preloading_ads_enable") -> {
                    AdCache.clearInvalidAdUnitCaches(adUnitIds)
                }
            }
        }
    }

    private fun isMinusOneAdsPreloadingEnabled(): Boolean =
        FeatureFlags.isEnabled("minusone_preloading_ads_enable")

    /**
     * Runs on IO so the helper can read preferences off the main thread.
     */
    fun fireLauncherActEvent(intent: Intent?) {
        viewModelScope.launch(Dispatchers.IO) {
            fireLauncherActEventCoroutine(intent, this@LauncherViewModel)
        }
    }

    /**
     * Counts a chooser as converted only when it was shown at most CHOOSER_PLU_CONVERT_EVENT_TIME
     * (30 s) ago. For example, a call 12 s after the chooser sends the event, while a call after
     * 31 s does not. The time is reset to 0 either way, so a second call never sends again for the
     * same showing.
     */
    fun firePluConverted() {
        viewModelScope.launch(Dispatchers.IO) {
            val chooserTime = defaultPreferences.getLong("chooser_shown_time", 0L)
            val pluCount = defaultPreferences.getInt("chooser_shown_count", 1)
            val chooserType = defaultPreferences.getString("chooser_type", "Primary")

            if (chooserTime > 0 && (System.currentTimeMillis() - chooserTime) <= CHOOSER_PLU_CONVERT_EVENT_TIME) {
                pushAnalyticsEvent(
                    null,
                    "Homescreen_Chooser_PLU_Converted",
                    null,
                    chooserType,
                    pluCount.toString(),
                    null,
                    null
                )
            }
            defaultPreferences.putLong("chooser_shown_time", 0L)
        }
    }

    /**
     * Adds one per call instead of computing days from dates, so the result depends on this being
     * called once a day. daysAfterInstall computes days from the stored install time instead.
     */
    fun updateDaysSinceInstall() {
        viewModelScope.launch(Dispatchers.IO) {
            val daysPassed = defaultPreferences.getInt("days_since_install", 0)
            defaultPreferences.putInt("days_since_install", daysPassed + 1)
            FirebaseAnalytics.getInstance(getApplication<Application>()).setUserProperty(
                "days_since_install",
                (daysPassed + 1).toString()
            )
        }
    }

    /**
     * Sets is_in_permanent_mode to true on every call, then increments its own day counter the
     * same way updateDaysSinceInstall does.
     */
    fun updateDaysInPermanentMode() {
        viewModelScope.launch(Dispatchers.IO) {
            FirebaseAnalytics.getInstance(getApplication<Application>()).setUserProperty(
                "is_in_permanent_mode",
                "true"
            )
            val daysPassed = defaultPreferences.getInt("days_in_permanent_mode", 0)
            defaultPreferences.putInt("days_in_permanent_mode", daysPassed + 1)
            FirebaseAnalytics.getInstance(getApplication<Application>()).setUserProperty(
                "days_in_permanent_mode",
                (daysPassed + 1).toString()
            )
        }
    }

    /**
     * Only records the shortcut; nothing reaches the workspace until addAllPendingShortCuts posts
     * shortCutsMap. toInt keeps the low 32 bits of shortcutId. The same rank overwrites an earlier
     * shortcut.
     */
    fun addPendingHomeScreenShortCut(
        displayName: String,
        customIntent: Intent,
        icon: Bitmap,
        shortcutId: Long,
        isAddingShortcutAgain: Boolean,
        rank: Int,
    ) {
        val workspaceItemInfo = WorkspaceItemInfo()
        workspaceItemInfo.id = shortcutId.toInt()
        workspaceItemInfo.title = displayName
        workspaceItemInfo.intent = customIntent
        workspaceItemInfo.isAddingAgain = isAddingShortcutAgain
        workspaceItemInfo.iconBitmap = icon
        shortCutsMap[rank] = workspaceItemInfo
    }

    /**
     * Only for Android 13 (API 33) and later, where POST_NOTIFICATIONS is a runtime permission.
     * The shown flag is written before the launch, so the dialog is requested at most once, even
     * if the user dismisses it. The launcher call itself switches to Main.
     */
    fun checkAndShowNotificationPermission(notificationPermissionLauncher: ActivityResultLauncher<String>) {

        viewModelScope.launch(Dispatchers.IO) {
            if (Build.VERSION.SDK_INT < 33 || isNotificationPermissionGranted() || defaultPreferences.getBoolean(
                    "notification_permission_dialog_shown", false
                )
            ) {
                return@launch
            }
            defaultPreferences.putBoolean("notification_permission_dialog_shown", true)
            val event = CustomAnalyticsEvent.Event.newEvent("notification_permission_dialog_shown")
                .addProperty("eventsrc", "Minusone popup")
            SearchAnalytics.sendCustomEvent(event)
            withContext(Dispatchers.Main) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Fires only on the exact swipe count taken from remote config. For example, with a value of 4
     * it posts on the fourth counted swipe and never after, because the counter keeps growing.
     */
    private fun checkAndShowNotificationPermission(swipeCount: Int) {
        if (shouldShowNotificationPermission() &&
            swipeCount == FeatureFlags.getLong("notification_permission_onSwipe_showOnCount").toInt()
        ) {
            _showNotificationPermission.postValue(true)
        }
    }

    /**
     * The counter is incremented only when review or the permission prompt can still apply. Both
     * checks read the same count, so one swipe can post both prompts.
     */
    fun runSwipeCountBasedOperations() {
        if (FeatureFlags.isEnabled("sidebar_enable_in_app_review") || shouldShowNotificationPermission()) {
            viewModelScope.launch(Dispatchers.IO) {
                val count = defaultPreferences.getInt("sidebar_swipe_count", 0) + 1
                defaultPreferences.putInt("sidebar_swipe_count", count)
                checkAndShowInAppRating(count)
                checkAndShowNotificationPermission(count)
            }
        }
    }

    /**
     * The splash screen is shown while onboarding is not complete. On resume, a pending
     * home-button flag is also cleared, so isHomeButtonClicked reports false afterwards.
     */
    fun showSplashScreenIfNeeded(fromResume: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val shouldShow =
                !defaultPreferences.getBoolean("is_on_boarding_complete", false)
            if (fromResume && defaultPreferences.getBoolean("isHomeButtonClicked", false))
                defaultPreferences.putBoolean("isHomeButtonClicked", false)
            _showSplashScreenLiveData.postValue(shouldShow)
        }
    }


    val showSplashScreenLiveData: LiveData<Boolean>
        get() = _showSplashScreenLiveData

    fun isHomeButtonClicked(): Boolean = defaultPreferences.getBoolean("isHomeButtonClicked", false)

    /**
     * isShortcutAdded matches by the wallpaper title. When no shortcut exists yet, the drawable is
     * converted to a Bitmap and posted for the UI to add.
     */
    fun loadWallpaperShortcut() {
        viewModelScope.launch(Dispatchers.IO) {
            val isWallpaperShortcutAdded = isShortcutAdded(strShortcutWallpaper)
            if (isWallpaperShortcutAdded) return@launch
            ContextCompat.getDrawable(context, R.drawable.home_wallpaper_icon)?.let {
                _addWpShortcutData.postValue(it.toBitmap())
            }
        }
    }

    /**
     * Posts nothing when the flag is off. When it is on, it posts the remote unit id with the
     * Wallpaper and Homescreen_Wallpaper labels.
     */
    fun loadWpAppOpenAd() {
        viewModelScope.launch(Dispatchers.IO) {
            if (FeatureFlags.isEnabled("Platform_Wallpaper_AppOpenAd_Enable")) {
                _loadWpAppOpenAdData.postValue(
                    AdRequestInfo(
                        FeatureFlags.getString("Platform_Wallpaper_AppOpenAd_Unit_Id"),
                        "Wallpaper",
                        "Homescreen_Wallpaper"
                    )
                )
            }
        }
    }


    /**
     * Only clears isOnBoardingInterrupted. It does not write is_on_boarding_complete, which
     * isOnBoardingCompleted and showSplashScreenIfNeeded read.
     */
    fun markOnBoardingCompleted() {
        viewModelScope.launch(Dispatchers.IO) {
            defaultPreferences.putBoolean("isOnBoardingInterrupted", false)
        }
    }

    fun isOnBoardingCompleted() = defaultPreferences.getBoolean(
        "is_on_boarding_complete",
        false
    )

    fun isOnBoardingInterrupted() = defaultPreferences.getBoolean(
        "isOnBoardingInterrupted",
        false
    )

    /**
     * Defaults to true, so a store without this key counts the campaign as pending.
     */
    suspend fun isOnBoardingCampaignPending() = (PreferencesAccess.getStore() as app.datastore.PreferenceStore).readBoolean(
        "pref_onboarding_deffered_deplink_flow",
        true
    )

    fun isSidebarIntroCompleted() = defaultPreferences.getBoolean(
        "sidebar_intro_complete",
        false
    )

    /**
     * Writes no preference; it only starts adding the pending shortcuts.
     */
    fun markSidebarIntroFinished() {
        addAllPendingShortCuts()
    }

    /**
     * Counts swipes only when exactly two calendar days have passed since install, using a counter
     * kept apart from sidebar_swipe_count. For example, with a limit of 3, the third swipe on that
     * day posts the dialog.
     */
    private fun inAppSecondDaySwipeRightFlow() {
        if (daysAfterInstall == 2L) {
            val swipeCount =
                defaultPreferences.getInt("sidebar_swipe_count_for_option2", 0)
            val updatedSwipeCount = swipeCount + 1
            defaultPreferences.putInt(
                "sidebar_swipe_count_for_option2", updatedSwipeCount
            )
            if (updatedSwipeCount == FeatureFlags.getLong("in_app_rating_max_sidebar_swipe_count")
                    .toInt()
            ) {
                _showInAppReviewDialog.postValue(true)
            }
        }
    }

    /**
     * If the launcher model is not loaded yet, it waits RETRY_DELAY and starts a fresh coroutine,
     * up to the retry budget. Once the budget is used up it goes on even while the model is
     * unloaded. Any exception is caught and the work ends quietly.
     */
    fun addPlusOneApps() {
        viewModelScope.launch {
            try {
                val appState = LauncherAppState.getInstance(context)
                val mModel = appState.model
                mModel.isModelLoaded
                if (!mModel.isModelLoaded && retryCountForLauncherModelAvailability > 0) {
                    // Wait for the launcher model and try again.
                    delay(RETRY_DELAY)
                    retryCountForLauncherModelAvailability--
                    addPlusOneApps()
                    return@launch
                }
                // Plus-one apps are skipped after a third-party import, but the favourite shortcut
                // is still added.
                if (!isImportSuccessFull()) {
                    mModel.isModelLoaded
                    mModel.addAndBindAddedWorkspaceItems(
                        PlusOneAppUtils.appPairList, true
                    )
                }
                addFavouriteShortcut()
            } catch (exception: Exception) {
                exception.toString()
            }
        }
    }

    /**
     * Does nothing before the sidebar intro has been shown. After that, the first time it adds all
     * pending shortcuts; once popular apps were added, it adds only the favourite shortcut.
     */
    fun addShortcutFromNewIntent() {
        viewModelScope.launch {
            val isSidebarIntroAlreadyShown =
                defaultPreferences.getBoolean("sidebar_intro_shown", false)
            if (isSidebarIntroAlreadyShown) {
                val isHomescreenAlreadyAdded =
                    defaultPreferences.getBoolean("homescreen_popular_apps_added", false)
                if (!isHomescreenAlreadyAdded) {
                    addAllPendingShortCuts()
                } else addFavouriteShortcut()
            }
        }
    }

    /**
     * Runs at most once. A stored deeplink is required, and pref_minusone_deferred_flow must still
     * be false. The flag is saved after posting, even if the second read returns null.
     */
    fun checkAdjustDeferredDeeplink() {
        viewModelScope.launch {
            if ((suspendCoroutineUninterceptedOrReturn<Any?> { PreferencesAccess.getString("pref_deferred_deeplink", null, it) } as String?) == null) {
                return@launch
            }
            if ((PreferencesAccess.getStore() as app.datastore.PreferenceStore).readBoolean("pref_minusone_deferred_flow", false)) {
                return@launch
            }
            val onboardingVariant = (PreferencesAccess.getStore() as app.datastore.PreferenceStore).readInt("onboarding_variant", 0)
            val deferredDeeplink = (suspendCoroutineUninterceptedOrReturn<Any?> { PreferencesAccess.getString("pref_deferred_deeplink", null, it) } as String?)
            if (deferredDeeplink != null) {
                _handleMinusOneDeferredDeeplInk.postValue(Pair(deferredDeeplink, onboardingVariant))
            }
            PreferencesAccess.saveBoolean("pref_minusone_deferred_flow", true)
        }
    }

    fun saveIsAppInForeground(isForeground: Boolean) {
        PreferencesAccess.saveBoolean("is_app_in_foreground", isForeground)
    }

    private fun setInAppUpdateShown(value: Boolean) {
        defaultPreferences.putBoolean("is_in_app_update_shown", value)
    }

    /**
     * check app update version.
     */
    fun checkAppUpdate(appUpdateManager: AppUpdateManager) {
        // After an update flow, onActivityResult sets is_in_app_update_shown. The next call clears
        // that flag and skips the check, so exactly one check is skipped. A remote list that fails
        // to parse throws, and the catch below ends the check without asking for update info.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (defaultPreferences.getBoolean("is_in_app_update_shown", false)) {
                    setInAppUpdateShown(false)
                    return@launch
                }
                val isInAppUpdateEnabled =
                    FeatureFlags.isEnabled("enable_in_app_update")
                if (isInAppUpdateEnabled &&
                    (updateInstallStatus != InstallStatus.CANCELED && updateInstallStatus != InstallStatus.DOWNLOADING)
                ) {
                    val type = object : TypeToken<List<Int>>() {}.type
                    var isImmediateUpdate = false
                    var updateVersion = -1
                    val immediateUpdateVersions: List<Int> = Gson().fromJson(
                        FeatureFlags.getString("versioncodes_for_immediate_update"),
                        type
                    )

                    val flexibleUpdateVersions: List<Int> = Gson().fromJson(
                        FeatureFlags.getString("versioncodes_for_flexible_update"),
                        type
                    )
                    // The fixed code 80 is looked up in the immediate list first, so when both
                    // lists contain it, IMMEDIATE wins. When neither does, the callback gets an
                    // update type of -1.
                    if (immediateUpdateVersions.contains(80)) {
                        isImmediateUpdate = true
                        updateVersion = AppUpdateType.IMMEDIATE
                    } else if (flexibleUpdateVersions.contains(80)) {
                        isImmediateUpdate = true
                        updateVersion = AppUpdateType.FLEXIBLE
                    }
                    // Passes the chosen type and this ViewModel to CheckAppUpdateCallback, which
                    // runs when Play Core returns the update info.
                    appUpdateManager.appUpdateInfo
                        .addOnSuccessListener(object : CheckAppUpdateCallback(
                            isImmediateUpdate, updateVersion, this@LauncherViewModel
                        ) {
                        })
                }
            } catch (exception: Exception) {
                exception.message
            }
        }
    }

    /**
     * True until the sidebar intro has been marked complete.
     */
    fun shouldDelayAddingShortcut(): Boolean {
        return !defaultPreferences.getBoolean(
            "sidebar_intro_complete",
            false
        )
    }

    /**
     * Replaces the whole app list. Pending shortcuts are added only when popular apps were never
     * added, work is still owed and the sidebar intro has been shown.
     */
    fun updateAllAppsList(allApps: ArrayList<AppInfo>) {
        allApplications.clear()
        allApplications.addAll(allApps.toMutableList())
        if (!defaultPreferences.getBoolean(
                "homescreen_popular_apps_added",
                false
            ) && pendingShorcutAdding && defaultPreferences.getBoolean(
                "sidebar_intro_shown",
                false
            )
        ) addAllPendingShortCuts()
    }

    /**
     * Writes nothing for a standalone app. Otherwise it stores always or just_once and reports PLU
     * or NonPLU as a user property.
     */
    fun setCurrentLauncherMode(isDefault: Boolean, isStandaloneApp: Boolean) {
        if (!isStandaloneApp) {
            if (isDefault) {
                defaultPreferences.putString("current_launcher_mode", "always")
            } else {
                defaultPreferences.putString("current_launcher_mode", "just_once")
            }
            viewModelScope.launch(Dispatchers.IO) {
                FirebaseAnalytics.getInstance(getApplication<Application>()).setUserProperty(
                    "launcher_mode",
                    if (isDefault) "PLU" else "NonPLU"
                )
            }
        }
    }


    /**
     * Parses the remote JSON array of days on IO. For example, "[2,5]" gives 2 and 5. When parsing
     * throws, it logs the error, sends an event and falls back to 3 and 7.
     */
    fun fetchInAppReviewDays() {
        viewModelScope.launch(Dispatchers.IO) {
            inAppReviewDialogInterval = try {
                val type = object : TypeToken<MutableList<Long>>() {}.type
                Gson().fromJson<List<Long>>(
                    StringResources.remoteConfig.getString("show_in_app_review_dialog_days"),
                    type
                )
            } catch (exception: Exception) {
                AppLogger.error(
                    TAG,
                    "getInAppReviewDays()",
                    "Exception while in app review ${exception.message}"
                )
                val event = CustomAnalyticsEvent.Event.newEvent("rating_dialog_days_remote_config_fetch_failed")
                    .addProperty("eventsrc", "MinusOne")
                SearchAnalytics.sendCustomEvent(event)
                mutableListOf(3L, 7L)
            }
        }
    }

    /**
     * Counts calendar days in the device's time zone, not full 24-hour periods. An install at
     * 23:50 and a read at 00:10 the next day give 1. A missing install time of 0 counts from the
     * epoch, which gives a very large number.
     */
    val daysAfterInstall: Long
        get() {
            val installationTime = defaultPreferences.getLong("app_install_time", 0L)
            val currentDate = LocalDate.now()
            val installDate =
                Instant.ofEpochMilli(installationTime)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
            return ChronoUnit.DAYS.between(installDate, currentDate)
        }


    /**
     * Runs on IO and hands the widget id and writer to the helper together with this ViewModel.
     */
    fun getWidgetAddedScreen(modelWriter: ModelWriter, appWidgetId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            getWidgetAddedScreenCoroutine(modelWriter, appWidgetId, this@LauncherViewModel)
        }
    }

    /**
     * Merges into the stored map instead of overwriting it. For example, stored {"5":0} with a
     * call of (7, 2) saves {"5":0,"7":2}. A repeated id takes the new position. The JSON object
     * keys are the widget ids as strings.
     */
    fun storeWidgetAndWorkspcePosition(appWidgetId: Int, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            widgetIdsMap.clear()
            val weatherWidgetIds =
                (suspendCoroutineUninterceptedOrReturn<Any?> { PreferencesAccess.getString("weather_widget_id_workspace_position", null, it) } as String?)
            if (weatherWidgetIds == null) {
                widgetIdsMap[appWidgetId] = position
            } else {
                val type = Types.newParameterizedType(Map::class.java, Integer::class.java, Integer::class.java)
                val adapter = moshi().adapter<Map<Int, Int>>(type)
                adapter.fromJson(weatherWidgetIds)?.let { widgetIdsMap.putAll(it) }
                widgetIdsMap[appWidgetId] = position
            }
            val type = Types.newParameterizedType(Map::class.java, Integer::class.java, Integer::class.java)
            val adapter = moshi().adapter<Map<Int, Int>>(type)
            PreferencesAccess.saveString("weather_widget_id_workspace_position", adapter.toJson(widgetIdsMap))
        }
    }

    val widgetScreenIdLivedata: LiveData<Int>
        get() = _widgetScreenIdLivedata

    private fun rescheduleTypeTagWorker(): Boolean {
        if (typeTagConfigManager.hasConfigChanged()) {
            typeTagConfigManager.updateConfigValues()
            return true
        }
        return false
    }


    /**
     * Runs on the main dispatcher; the helper decides what to do when the config has changed.
     */
    fun checkAbConfigChange() {
        viewModelScope.launch {
            checkAbConfigChangeCoroutine()
        }
    }

    /**
     * Stored on Default; isFlavourShortcutUpdated reads it synchronously.
     */
    fun setFlavourShortcutUpdated() {
        viewModelScope.launch(Dispatchers.Default) {
            defaultPreferences.putBoolean("pref_flavour_shortcut_updated", true)
        }
    }

    fun isFlavourShortcutUpdated():Boolean{
        return defaultPreferences.getBoolean("pref_flavour_shortcut_updated",false)
    }

    fun markFiveStarRatingShown() {
        viewModelScope.launch(Dispatchers.IO) {
            defaultPreferences.putBoolean("five_star_rating_trigger_shown",true)
        }
    }

    fun isFiveStarRatingShown() = defaultPreferences.getBoolean("five_star_rating_trigger_shown",false)

    /**
     * Read from FeatureFlags on every access, so it follows the current remote value.
     */
    val ratingDialogType: Int
        get() {
            return FeatureFlags.getInt("Five_Star_Ratings_Type")
        }

    val startUpdateFlowData: LiveData<StartUpdateFlow>
        get() = _startUpdateFlowData

    /**
     * The complete listener runs on success and on failure alike. A failed flow therefore still
     * sends the completed event and sets is_in_app_review_submitted, and the failure listener adds
     * the failure event.
     */
    fun handleLaunchReviewFlow(flow: Task<Void>, tag: String) {
        flow.addOnCompleteListener {
            pushAnalyticsEvent("rating_in_app_rating_action_completed")
            defaultPreferences.putBoolean("is_in_app_review_submitted", true)
        }
        flow.addOnFailureListener { e ->
            e.message
            pushAnalyticsEvent("rating_in_app_rating_api_failure")
        }
    }

    /**
     * Runs on IO and passes force and this ViewModel to the helper.
     */
    fun hideAppDefaultNotification(force: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            hideAppDefaultNotificationCoroutine(force, this@LauncherViewModel)
        }
    }

    /**
     * The two scheme checks compare fixed literals, so their result never changes at run time. The
     * isPromoter preference and the submitted flag decide each call.
     */
    fun launchInAppReview(tag: String) {
        if ((isSchemeDocScanner() || isSchemeCalendarHome() ||
                    defaultPreferences.getBoolean("isPromoter", false)) &&
            !defaultPreferences.getBoolean("is_in_app_review_submitted", false)
        ) requestForInAppReview(tag)
    }

    /**
     * For request code 667, any result other than RESULT_OK is logged as an update failure. The
     * shown flag is set either way, so the next checkAppUpdate skips once.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 667) {
            if (resultCode != Activity.RESULT_OK) {
                val event = CustomAnalyticsEvent.Event
                    .newEvent("update_failure")
                    .addProperty(
                        "strvalue",
                        InstallStatus.FAILED
                    ) // Error Code while downloading the update
                    .addProperty(
                        "strvalue2",
                        "2.18.0"
                    ) // Currently installed app version before update
                SearchAnalytics.sendCustomEvent(event)
            }
            setInAppUpdateShown(true)
        }
        // 24543 is HomeChooser's home-role request: granted, this is the default home ("always").
        if (requestCode == 24543) setCurrentLauncherMode(resultCode == Activity.RESULT_OK, false)
    }

    fun onClickShortcutHelpPage(itemInfo: ItemInfo) {
        pushAnalyticsEvent(
            eventName = "Longpress_Menu_HelpOption_Clicked",
            param = if (itemInfo is WorkspaceItemInfo) "Homescreen" else "Appdrawer"
        )
    }

    fun onClickShortcutHelpResetPage(itemInfo: ItemInfo) {
        pushAnalyticsEvent(
            eventName = "Longpress_Menu_ResetOption_Clicked",
            param = if (itemInfo is WorkspaceItemInfo) "Homescreen" else "Appdrawer"
        )
    }

    /**
     * Counts this swipe towards the re-prompt schedule, then posts the remote strings only on a
     * scheduled swipe.
     */
    fun runRePromptInAppReview() {
        viewModelScope.launch {
            if (shouldShowInAppRatingRePromptDialog(updateCount = true))
            _showInAppReviewRePromptDialog.postValue(
                Pair(
                    true,
                    Triple(
                        FeatureFlags.getString("positive_reprompt_H1"),
                        FeatureFlags.getString("positive_reprompt_H2"),
                        FeatureFlags.getString("positive_reprompt_CTA")
                    )
                )
            )
        }
    }

    /**
     * Applies only when rating type 2 is configured and no re-prompt is due. The re-prompt check
     * here does not advance its counter.
     */
    fun runGoogleReviewSwipeOperation() {
        if (FeatureFlags.isEnabled("sidebar_enable_in_app_review") &&
            FeatureFlags.getInt("platform_minus_one_enable_in_app_rating") == 2 &&
            !shouldShowInAppRatingRePromptDialog()
        ) {
            inAppSecondDaySwipeRightFlow()
        }
    }

    /**
     * A shortcut that passes the home-screen check is never reported as a popular app. An item
     * that passes neither check sends no event.
     */
    fun pushShortcutMenuEvent(itemInfo: ItemInfo) {
        if (ShortcutRules.isHomescreenShortcut(context, itemInfo)) {
            pushAnalyticsEvent(
                eventName = "Longpress_Menu_Opened",
                param = if (itemInfo is WorkspaceItemInfo) "Homescreen" else "Appdrawer"
            )
        } else if (ShortcutRules.isPopularAppShortcut(context, itemInfo)) {
            pushAnalyticsEvent(
                eventName = "homescreen_popular_apps_longpress_click",
                param = context.getString(R.string.pref_name),
                param2 = ShortcutRules.getPopularAppId(itemInfo)
            )
        }
    }

    /**
     * Runs on IO; the scheme goes to the PrefsProvider store, while the URLs go to
     * PreferencesAccess.
     */
    fun storeAppScheme() {
        viewModelScope.launch(Dispatchers.IO){
            PrefsProvider.getInstance(context.applicationContext).store.putString("app_scheme", "fenlerix")
            // The weather widget and its tap read the service URLs from the preference store.
            PreferencesAccess.saveString("weather_base_url", FeatureFlags.getString("weather_base_url"))
            PreferencesAccess.saveString("cloud_function_url", FeatureFlags.getString("cloud_function_url"))
        }
    }

    /**
     * For example, with a limit of 2, counts 0 and 1 pass and 2 stops further re-prompts.
     */
    private fun isRePromptCountNotExceed(): Boolean {
        return defaultPreferences.getInt("reprompt_dialog_shown_count", 0) < FeatureFlags.getInt(
            "positive_reprompt_limit"
        )
    }

    private fun isSidebarInAppReviewEnable(): Boolean =
        FeatureFlags.isEnabled("sidebar_enable_in_app_review")

    private fun isUserPromoter(): Boolean = defaultPreferences.getBoolean(
        "isPromoter", false
    )

    /**
     * False once is_in_app_review_shown is set; after that only the repeat path in
     * checkAndShowInAppRating can prompt.
     */
    private fun shouldShowAppRating(): Boolean =
        isSidebarInAppReviewEnable() && !defaultPreferences.getBoolean(
            "is_in_app_review_shown",
            false
        )

    /***
     * > isSidebarInAppReviewEnable() -> in-app review on the sidebar is enabled
     * > the in-app review has not been submitted yet
     * > isUserPromoter() -> user is promoter
     * > isRePromptCountNotExceed() -> re-prompt count is below the configured limit
     */
    private fun shouldShowRePromptDialog(): Boolean = isSidebarInAppReviewEnable()
            && !defaultPreferences.getBoolean("is_in_app_review_submitted", false)
            && isUserPromoter() && isRePromptCountNotExceed()

    /**
     * All three conditions must hold: the remote switch is on, the dialog was never shown and the
     * permission is not yet granted.
     */
    private fun shouldShowNotificationPermission(): Boolean {
        return FeatureFlags.isEnabled("notification_permission_onSwipe_enable") && !defaultPreferences.getBoolean(
            "notification_permission_dialog_shown",
            false
        ) && !isNotificationPermissionGranted()
    }

    /**
     * When updateCount is false, the stored counter is read without being changed.
     */
    private fun shouldShowInAppRatingRePromptDialog(updateCount: Boolean = false): Boolean {
        // Check if the conditions for re-prompt don't match
        if (!shouldShowRePromptDialog()) return false

        // Only this method changes swipe_count_for_reprompt, and only when updateCount is true.
        var swipeCountForReprompt = defaultPreferences.getInt(
            "swipe_count_for_reprompt", 0
        )
        // With an offset of 3 and a period of 5, the dialog is due on swipes 3, 8 and 13. With an
        // offset of 0, the first test never holds, and swipes 5 and 10 match the second.
        val offset = FeatureFlags.getInt("positive_reprompt_offset")
        val period = FeatureFlags.getInt("positive_reprompt_period")

        // Update swipe count for re-prompt
        if (updateCount) {
            swipeCountForReprompt++
            defaultPreferences.putInt(
                "swipe_count_for_reprompt", swipeCountForReprompt
            )
        }

        // Show on the offset swipe and then every period swipes after it.
        return if (FeatureFlags.isEnabled("enable_positive_reprompt")) {
            (swipeCountForReprompt > 0 && swipeCountForReprompt == offset) ||
                    (swipeCountForReprompt - offset > 0 && (swipeCountForReprompt - offset) % period == 0)
        } else false
    }

    /**
     * Runs on IO; isRePromptCountNotExceed compares this count with positive_reprompt_limit.
     */
    fun updateInAppReviewRePromptCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val repromptCount = defaultPreferences.getInt("reprompt_dialog_shown_count", 0)
            defaultPreferences.putInt("reprompt_dialog_shown_count", repromptCount + 1)
        }
    }

    // Marks the onboarding flow as exited.
    fun resetOnboardingState() {
        defaultPreferences.putString(
            "Onboarding_screen_pref",
            OnboardingScreen.EXIT.screenName
        )
    }

    /**
     * On success, ReviewInfo is posted for the UI to start the review flow. On failure, only the
     * failure event is sent and nothing is posted.
     */
    fun requestForInAppReview(tag: String) {
        pushAnalyticsEvent("rating_in_app_rating_api_called")
        val manager = manager
        val flow: Task<ReviewInfo> = manager.requestReviewFlow()
        flow.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                _reviewInfo.postValue(task.result!!)
            } else {
                if (task.exception is ReviewException) {
                    (task.exception as ReviewException).errorCode
                }
                pushAnalyticsEvent("rating_in_app_rating_api_failure")
            }
        }
    }

    /**
     * Fills every other argument of the wider overload with null.
     */
    fun pushAnalyticsEvent(actionEvent: String) {
        pushAnalyticsEvent(null, actionEvent, null, null, null, null)
    }

    /**
     * A null eventName becomes an empty string before forwarding.
     */
    fun pushAnalyticsEvent(eventName: String?, param: Any? = null, param2: String? = null, param3: Map<String, Any>? = null) =
        pushAnalyticsEvent(null, eventName.orEmpty(), null, param, param2, null, param3)

    /**
     * The first call always sends. Later calls send when MiscUtils.shouldSendUserActive accepts
     * the last send time. Each send records the current time and reports the screen ppi.
     */
    fun shouldSendUserActive() {
        val date = userActiveDate
        if (date == null || MiscUtils.shouldSendUserActive(date)
        ) {
            userActiveDate = Date()
            val ppi = context.ppi
            pushAnalyticsEvent(
                eventName = "currentstatus",
                param3 = mapOf("mobile_ppi" to ppi)
            )
        }
    }

    /**
     * The time is recorded only when the action runs, so skipped calls do not extend the window.
     * For example, calls at 0, 300 and 600 ms run at 0 and 600.
     */
    private fun invokeFunctionWithDebounce(action: () -> Unit) {
        if (SystemClock.elapsedRealtime() - lastCalledTime < DEBOUNCE_TIME) {
            return
        }
        action.invoke()
        lastCalledTime = SystemClock.elapsedRealtime()
    }

    /**
     * The task is tied to viewModelScope, so it never runs if the ViewModel is cleared before
     * taskDelay ends.
     */
    fun runTaskOnMainThread(function: () -> Unit, taskDelay: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            delay(taskDelay)
            function()
        }
    }

    /**
     * Below API 33 there is no runtime notification permission, so it counts as granted.
     */
    private fun isNotificationPermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    /**
     * The first prompt fires when the swipe count equals the remote maximum and the review was not
     * shown yet. A repeat fires on the scheduled swipe. Both schedule the next swipe. Example:
     * with a maximum of 3 and a period of 5, the prompt comes at 3 and the next trigger is 8.
     */
    private fun checkAndShowInAppRating(swipeCount: Int) {
        if (shouldShowAppRating() && swipeCount == FeatureFlags.getLong("in_app_rating_max_sidebar_swipe_count").toInt()) {
            _showInAppReviewData.postValue(true)
            updateNextRepeatInterval(swipeCount)

        } else if (shouldShowRepeatInAppRating(swipeCount)) {
            defaultPreferences.putBoolean("is_in_app_review_shown", false)

            _showInAppReviewData.postValue(true)
            updateRepeatCount()
            updateNextRepeatInterval(swipeCount)
        }
    }


    /**
     * Every condition must hold: review is enabled, repeats are below rating_prompt_repeat_limit,
     * the review was shown, this is the scheduled swipe and no review was recorded. The scheduled
     * swipe defaults to 3.
     */
    private fun shouldShowRepeatInAppRating(swipeCount: Int): Boolean {
        return isSidebarInAppReviewEnable() && defaultPreferences.getInt(
            "in_app_rating_repeat_count",
            0
        ) < FeatureFlags.getInt("rating_prompt_repeat_limit") && defaultPreferences.getBoolean(
            "is_in_app_review_shown",
            false
        ) && (swipeCount == defaultPreferences.getInt(
            "next_rating_prompt_trigger_swipe_count",
            3
        )) && !defaultPreferences.getBoolean("is_in_app_review_recorded", false)
    }

    /**
     * Writes asynchronously on IO. Example: a prompt on swipe 8 with a period of 5 schedules swipe
     * 13.
     */
    private fun updateNextRepeatInterval(swipeCount: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val interval = FeatureFlags.getLong("rating_prompt_repeat_period").toInt()
            defaultPreferences.putInt(
                "next_rating_prompt_trigger_swipe_count",
                swipeCount + interval
            )
        }
    }

    /**
     * The event carries the new count, so the first repeat reports 1.
     */
    private fun updateRepeatCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val count = defaultPreferences.getInt("in_app_rating_repeat_count", 0)
            defaultPreferences.putInt("in_app_rating_repeat_count", count + 1)
            pushAnalyticsEvent(
                eventName = "rating_prompt_repeated",
                param = count + 1
            )
        }
    }

    fun updateScreenActiveState(state: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            defaultPreferences.putBoolean("launcher_screen_active", state)
        }
    }

    fun trackDefaultHome(tag: String, from: String) {
        viewModelScope.launch(Dispatchers.IO) {
            trackDefaultHomeCoroutine(tag, from, this@LauncherViewModel)
        }
    }

    /**
     * The count defaults to 1 when the chooser count was never stored.
     */
    fun pushChooserDismiss(){
        viewModelScope.launch (Dispatchers.IO){
            val chooserCount = defaultPreferences.getInt("chooser_shown_count", 1)
            val event = CustomAnalyticsEvent.Event.newEvent("Homescreen_Chooser_Dismiss")
                .addProperty("strvalue", "Fallback").addProperty("strvalue2", chooserCount)
            SearchAnalytics.sendCustomEvent(event)
        }
    }

    fun pushLauncherOnCreateCalledEvent() {
        pushAnalyticsEvent("launcher_on_create_called")
    }

    /**
     * The debounce guards only starting the coroutine, so calls within DEBOUNCE_TIME of the last
     * run are dropped.
     */
    fun pushOnBoardingRelatedEvent() {
        invokeFunctionWithDebounce {
            viewModelScope.launch(Dispatchers.IO) {
                pushOnBoardingRelatedEventCoroutine(this@LauncherViewModel)
            }
        }
    }

    /**
     * Each of these checks compares two string literals, so its result is fixed and does not
     * depend on any state.
     */
    fun isSchemeFenleRix(): Boolean = "fenlerix".equals("fenlerix", ignoreCase = true)

    fun isSchemeDocScanner(): Boolean = "fenlerix".equals("docscanner", ignoreCase = true)

    fun isSchemeNotesHome(): Boolean = "fenlerix".equals("noteshome", ignoreCase = true)

    fun isSchemeCalendarHome(): Boolean = "fenlerix".equals("calendarhome", ignoreCase = true)

    fun isSchemeQrScanner(): Boolean = "fenlerix".equals("qrscanner", ignoreCase = true)

    fun isSchemeFlashlight(): Boolean = "fenlerix".equals("flashlight", ignoreCase = true)

    companion object {
        private const val TAG = "LauncherViewModel"
        // Milliseconds between model checks in addPlusOneApps.
        const val RETRY_DELAY = 800L
        const val WIDGET_ADS_LOAD_DELAY = 200L
        // Milliseconds; invokeFunctionWithDebounce drops calls closer together than this.
        const val DEBOUNCE_TIME = 500L
        const val SHORTCUT_WALLPAPER_ID = 1055L
        // Milliseconds (30 s) within which firePluConverted still counts the chooser as converted.
        const val CHOOSER_PLU_CONVERT_EVENT_TIME = 30_000L
        const val SHORTCUT_TAG = "all_shortcuts"
        const val DEFAULT_REPEAT_PROMPT = 3
    }

}
