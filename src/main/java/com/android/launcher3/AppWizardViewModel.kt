/*
 * Drives an app-selection wizard on the launcher home screen. It builds a title-sorted list from
 * shortcuts and folders found on the workspace plus installed apps not already present, publishes
 * it through LiveData, and lets the UI filter it with a debounced search. The user's choices
 * collect in selectedAppList; on completion every chosen item is first sent as a remove event and
 * the selected ones as add events, spaced by short delays, for the UI to apply. The workspace and
 * model writer are held weakly and must be set before the list or shortcut checks produce
 * anything. Preference flags record completion and per-shortcut state under "Shortcut <name>"
 * keys.
 */
package com.android.launcher3

import app.actions.HomeChooser
import app.analytics.SearchAnalytics
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.android.launcher3.model.AppWizardItem
import com.android.launcher3.model.ModelWriter
import com.android.launcher3.model.PlusOneAppUtils
import com.android.launcher3.util.ShortcutCallback
import com.welrovan.android.model.CustomAnalyticsEvent
import app.connectivity.ObservedLiveData
import app.connectivity.SharedPreferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.parcel.PrefsProvider
import java.lang.ref.WeakReference

/**
 * Uses the Application context for strings, drawables and preferences, so no activity is kept;
 * UI-side objects are only held through weak references.
 */
open class AppWizardViewModel(private val myContext: Application) : AndroidViewModel(myContext) {

    /**
     * Filled once by loadPopularApps; while it stays empty the load is retried on every call.
     */
    private var popularItemList: List<ItemInfo> = ArrayList()
    /**
     * Source of installed apps appended to the wizard list; when empty, loadPopularApps falls back
     * to PlusOneAppUtils.appPairList instead.
     */
    protected val allApplications: ArrayList<AppInfo> = ArrayList()
    /**
     * Holds the wizard flags and the per-shortcut "Shortcut <name>" booleans read and written
     * throughout.
     */
    val defaultPreferences: SharedPreferencesDataStore =
        PrefsProvider.getInstance(myContext).defaultPreferences as SharedPreferencesDataStore

    /**
     * Snapshot of the items found on the workspace screens; matched by intent to tell whether a
     * selected item is already on home, and entries are removed from it as items are removed.
     */
    private var workspaceItems: MutableList<AppWizardItem> = ArrayList()

    /**
     * fntOpened, appDrawerOpened and sideBarVisible decide in addSelectedAppsToHome whether the
     * wizard finishes now or is deferred.
     */
    private var fntOpened = false
    private var appDrawerOpened = false
    var sideBarVisible = false

    /**
     * When null, isDefaultLauncher returns false, so the wizard posts a chooser request instead of
     * its list.
     */
    @JvmField
    var defaultHomeCompat: HomeChooser? = null
    /**
     * Set when finishing is deferred; showWizardConfirmation consumes it once.
     */
    var abortWizardConfirmation = false

    /**
     * Compared with workspace item titles and shortcut names, so it must match the shortcut title
     * exactly.
     */
    val strShortcutFavorite: String by lazy { myContext.getString(R.string.favourite_apps) }

    /**
     * Replaced by the no-apps message in addItemsToWorkspace when nothing selected is left to add.
     */
    private var wizardFinalMessage: String? = myContext.getString(R.string.wizard_final_message)

    /**
     * With no subscribers, emit returns at once and the value is dropped, so queries only reach
     * the filter while the search LiveData is observed.
     */
    private val _wizardSearchQueryFlow = MutableSharedFlow<String>()

    /**
     * Only the last query after 300 ms of silence is processed, and mapLatest cancels filtering
     * for an older query; "cam" matches both "Camera" and "camscanner" by case-insensitive
     * substring. Results come from the current wizard list, so with no wizard data the result is
     * null.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private val wizardSearchResults: LiveData<List<AppWizardItem>?> = _wizardSearchQueryFlow
        .debounce(WIZARD_SEARCH_DEBOUNCE_MS)
        .mapLatest { query ->
            val wizardAppsList = getLaunchAppSelectionWizardData().value?.first
            try {
                withContext(Dispatchers.IO) {
                    // An empty query returns the whole list unfiltered, without the de-duplication
                    // below.
                    if (query.isEmpty()) {
                        wizardAppsList
                    } else {
                        wizardAppsList?.filter { itemInfo ->
                            itemInfo.itemInfo.title.toString().lowercase().contains(query.lowercase())
                        }?.distinctBy {
                            // Keeps the first item per intent; items whose intent is null share
                            // one key, so only the first of them survives a non-empty query.
                            it.itemInfo.intent
                        }
                    }
                }
            } catch (e: Throwable) {
                // Fall back to the unfiltered list
                wizardAppsList
            }
        }.asLiveData()

    /**
     * Events are posted from background coroutines and exposed read-only through the getters
     * below.
     */
    private val _removeEmptyScreenData: ObservedLiveData<Boolean> = ObservedLiveData()
    private val _removeShortcutData: ObservedLiveData<String> = ObservedLiveData()
    private val _addFavouriteShortcutData: ObservedLiveData<Bitmap> = ObservedLiveData()
    private val _removeItemFromHomeData: ObservedLiveData<AppWizardItem> = ObservedLiveData()
    private val _addItemToHomeData: ObservedLiveData<AppWizardItem> = ObservedLiveData()
    private val _addItemToPlusOneData: ObservedLiveData<AppWizardItem> = ObservedLiveData()
    /**
     * Triple of the wizard list (empty for type 3000), the wizard type and whether the launch came
     * from a shortcut click.
     */
    private val _launchAppSelectionWizardData: ObservedLiveData<Triple<List<AppWizardItem>?, Int, Boolean>?> =
        ObservedLiveData()
    private val _appsWizardSelectionCompleted: ObservedLiveData<Boolean> = ObservedLiveData()
    private val _launchChooserData = ObservedLiveData<Boolean>()

    fun getRemoveEmptyScreenData(): LiveData<Boolean> = _removeEmptyScreenData

    fun getRemoveShortcutData(): LiveData<String> = _removeShortcutData

    fun getAddFavouriteShortcutData(): LiveData<Bitmap> = _addFavouriteShortcutData

    fun getRemoveItemFromHomeData(): LiveData<AppWizardItem> = _removeItemFromHomeData

    fun getAddItemToHomeData(): LiveData<AppWizardItem> = _addItemToHomeData

    fun getAddItemToPlusOneData(): LiveData<AppWizardItem> = _addItemToPlusOneData

    fun getLaunchAppSelectionWizardData(): LiveData<Triple<List<AppWizardItem>?, Int, Boolean>?> =
        _launchAppSelectionWizardData

    fun getAppsWizardSelectionCompleted(): LiveData<Boolean> = _appsWizardSelectionCompleted

    fun getLaunchChooserData(): LiveData<Boolean> = _launchChooserData

    /**
     * Titles counted as preset items by getStrValue2FromWizard; matching is exact and
     * case-sensitive.
     */
    private var workspaceItemTitleList =
        setOf(
            myContext.getString(R.string.msg_camera_doc),
            "Wallpaper",
            "Play Store",
            "Google",
            "Gallery",
        )

    /**
     * Insertion-ordered selection; getWorkspaceItems and addSelectedAppsToList replace or refill
     * it, and duplicates are judged by AppWizardItem equality.
     */
    private var selectedAppList: LinkedHashSet<AppWizardItem> = LinkedHashSet()
    /**
     * Once the referent is collected, shortcut checks never call back and wizard type 2000 posts
     * nothing.
     */
    private var modelWriterReference: WeakReference<ModelWriter>? = null
    private var workspaceReference: WeakReference<Workspace>? = null

    /**
     * Returns the backing list itself, so callers see later changes.
     */
    fun getAllApplications(): List<AppInfo> = allApplications

    fun getWorkspaceItemTitleList(): Set<String> = workspaceItemTitleList

    fun setFntOpened(fntOpened: Boolean) {
        this.fntOpened = fntOpened
    }

    fun setAppDrawerOpened(appDrawerOpened: Boolean) {
        this.appDrawerOpened = appDrawerOpened
    }

    fun setWorkSpace(workspace: Workspace) {
        workspaceReference = WeakReference(workspace)
    }

    fun setModelWriter(modelWriter: ModelWriter) {
        modelWriterReference = WeakReference(modelWriter)
    }

    /**
     * The query passes through the debounce, so results update only after typing pauses.
     */
    fun onWizardSearchTextChange(text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _wizardSearchQueryFlow.emit(text)
        }
    }

    fun getWizardSearchResults(): LiveData<List<AppWizardItem>?> = wizardSearchResults

    fun getWizardFinalMessage(): String? = wizardFinalMessage

    fun setWizardFinalMessage(wizardFinalMessage: String?) {
        this.wizardFinalMessage = wizardFinalMessage
    }

    fun getModelWriterReference(): WeakReference<ModelWriter>? = modelWriterReference

    fun getWorkspaceReference(): WeakReference<Workspace>? = workspaceReference

    fun setWorkspaceItemTitleList(workspaceItemTitleList: Set<String>) {
        this.workspaceItemTitleList = workspaceItemTitleList
    }

    fun getAppDrawerOpened(): Boolean = appDrawerOpened

    fun getFntOpened(): Boolean = fntOpened

    fun getSelectedAppList(): LinkedHashSet<AppWizardItem> = selectedAppList

    /**
     * Written true by wizard type 3000; once set, launchAppSelectionWizard does nothing and
     * addFavouriteShortcut skips both of its branches.
     */
    fun isAppWizardFlowCompleted(): Boolean =
        defaultPreferences.getBoolean("app_selection_wizard_flow_completed", false)

    fun isShortcutAdded(shortcutName: String): Boolean {
        // For example, "Camera" is stored under "Shortcut Camera"; a missing key reads false.
        val mapKey = getShortcutPrefName(shortcutName)
        return defaultPreferences.getBoolean(mapKey, false)
    }

    fun onShortcutAdded(shortcutName: String) {
        val mapKey = getShortcutPrefName(shortcutName)
        defaultPreferences.putBoolean(mapKey, true)
        defaultPreferences.getBoolean(mapKey, false)
        // Only the favourites shortcut sends analytics, named
        // "platform_homescreen_app_selection_shortcut_added" by the concatenation in
        // pushAnalyticsEvent.
        if (shortcutName == strShortcutFavorite) {
            pushAnalyticsEvent(
                screen = "platform_homescreen_",
                actionEvent = "app_selection_shortcut_added",
                source = null,
                strValue = null,
                strValue2 = null,
                strValue3 = null,
                customProperties = null,
            )
        }
    }

    fun getShortcutPrefName(shortcutName: String) = "Shortcut $shortcutName"

    fun isWorkSpaceItem(title: String): Boolean {
        return workspaceItemTitleList.contains(title)
    }

    // Selected apps that are not preset workspace items
    fun getStrValue2FromWizard(): Int {
        val selectedApps = getTotalAppCountFromWizard()
        // Counts selected items whose title is a preset workspace title and subtracts it; 5
        // selected with 2 preset titles gives 3.
        return selectedApps - selectedAppList.filter {
            it.selected.get() }.count {
            isWorkSpaceItem(it.itemInfo.title.toString() )
        }
    }

    // Selected apps that are popular apps
    fun getStrValue3FromWizard(): Int = selectedAppList.filter {
        it.selected.get()
    }.count { it.isPopularApp }

    // Number of selected apps
    fun getTotalAppCountFromWizard(): Int = selectedAppList.count { it.selected.get() }

    /**
     * Fire-and-forget on IO; the event name is screen followed by actionEvent, e.g.
     * "platform_homescreen_" + "app_selection_shortcut_click", or actionEvent alone when screen is
     * null or empty.
     */
    fun pushAnalyticsEvent(
        screen: String? = null,
        actionEvent: String,
        source: String? = null,
        strValue: Any? = null,
        strValue2: String? = null,
        strValue3: String? = null,
        customProperties: Map<String, Any>? = null,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val event =
                CustomAnalyticsEvent
                    .Event.newEvent(if (screen.isNullOrEmpty()) actionEvent else screen + actionEvent)
            // An empty source is skipped, whereas an empty string in the other values is still
            // added.
            if (source.isNullOrEmpty().not()) {
                event.addProperty("eventsrc", source)
            }
            if (strValue != null) {
                event.addProperty("strvalue", strValue)
            }
            if (strValue2 != null) {
                event.addProperty("strvalue2", strValue2)
            }
            if (strValue3 != null) {
                event.addProperty("strvalue3", strValue3)
            }
            // Custom properties are added after the fixed ones.
            customProperties?.forEach {
                event.addProperty(it.key, it.value)
            }
            SearchAnalytics.sendCustomEvent(event)
        }
    }

    fun isDefaultLauncher(): Boolean {
        // A null helper counts as false.
        return defaultHomeCompat?.canShowChooser() == true
    }

    /**
     * Runs on Default and returns unless both "homescreen_popular_apps_added" and
     * "sidebar_intro_shown" are true; e.g. apps added but intro not shown does nothing. The two
     * following branches are independent and each waits on an asynchronous shortcut check.
     */
    fun addFavouriteShortcut() {
        viewModelScope.launch(Dispatchers.Default) {
            val isPlusOneAppInstalled = defaultPreferences.getBoolean("homescreen_popular_apps_added", false)
            val showDefaultLauncherIntro =
                defaultPreferences.getBoolean("sidebar_intro_shown", false)
            if (isPlusOneAppInstalled.not() || showDefaultLauncherIntro.not()) return@launch

            if (PlusOneAppUtils.isAppWizardEnabled(myContext) && isDefaultLauncher() && isAppWizardFlowCompleted().not()) {
                checkShortcutExist(strShortcutFavorite) { _, isExist ->
                    if (isExist.not()) {
                        // A null drawable posts nothing; the bitmap takes the drawable's intrinsic
                        // size.
                        ContextCompat.getDrawable(myContext, R.drawable.ic_qr)?.let {
                            _addFavouriteShortcutData.postValue(
                                it.toBitmap()
                            )
                        }
                    }
                }
            }

            if (isDefaultLauncher().not() && isAppWizardFlowCompleted().not()) {
                checkShortcutExist(strShortcutFavorite) { _, isExist ->
                    if (isExist) {
                        // The flag is cleared before the removal is posted, so isShortcutAdded
                        // reads false from then on.
                        defaultPreferences.putBoolean(getShortcutPrefName(strShortcutFavorite), false)
                        _removeShortcutData.postValue(strShortcutFavorite)
                    }
                }
            }
        }
    }

    fun setModelWriterReference(modelWriterReference: WeakReference<ModelWriter>?) {
        this.modelWriterReference = modelWriterReference
    }

    fun setWorkspaceReference(workspaceReference: WeakReference<Workspace>?) {
        this.workspaceReference = workspaceReference
    }

    /**
     * Runs on IO and invokes the callback on that background thread; with no live ModelWriter the
     * callback is never invoked.
     */
    fun checkShortcutExist(
        shortcutName: String,
        shortcutCallback: ShortcutCallback,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            getModelWriterReference()?.get()?.let {
                shortcutCallback.isShortcutExist(
                    shortcutName,
                    it.isCustomShortcutExist(null, shortcutName),
                )
            }
        }
    }

    /**
     * The title check only gates the removal, which itself matches by equality; an equal item
     * already present is removed and re-added, moving it to the end of the iteration order.
     */
    fun addSelectedAppToList(appWizardItem: AppWizardItem) {
        if (selectedAppList.any { (it.itemInfo.title == appWizardItem.itemInfo.title) }) {
            selectedAppList.remove(appWizardItem)
        }
        selectedAppList.add(appWizardItem)
        selectedAppList.size
    }

    fun showWizardConfirmation() {
        // Consumed once, then wizard type 3000 marks the flow completed.
        if (abortWizardConfirmation) {
            abortWizardConfirmation = false
            launchAppSelectionWizard(
                3000,
                false,
            )
        }
    }

    /**
     * JvmOverloads gives Java callers a one-argument form. A completed flow does nothing; when
     * isDefaultLauncher is false only a chooser request is posted; types other than 2000 and 3000
     * are ignored.
     */
    @JvmOverloads
    fun launchAppSelectionWizard(
        wizardType: Int,
        fromShortcutClick: Boolean = false,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isAppWizardFlowCompleted()) return@launch
            if (isDefaultLauncher().not()) {
                // This path is taken for type 3000 too, so the flow is not marked completed here.
                _launchChooserData.postValue(true)
                return@launch
            }
            when (wizardType) {
                2000 -> {
                    if (fromShortcutClick) {
                        pushAnalyticsEvent("platform_homescreen_", "app_selection_shortcut_click", null, null, null, null, null)
                    }
                    // Without a live ModelWriter nothing is posted, though the click analytics has
                    // already been sent.
                    val modelWriter = getModelWriterReference()?.get() ?: return@launch
                    _launchAppSelectionWizardData.postValue(
                        Triple(
                            getAppWizardList(modelWriter),
                            wizardType,
                            fromShortcutClick,
                        ),
                    )
                }

                3000 -> {
                    // Written before posting, so any later call stops at the completed check.
                    defaultPreferences.putBoolean("app_selection_wizard_flow_completed", true)
                    _launchAppSelectionWizardData.postValue(
                        Triple(
                            emptyList(),
                            wizardType,
                            fromShortcutClick,
                        ),
                    )
                }
            }
        }
    }

    /**
     * With clearWorkspace the appsList argument is ignored and the selection becomes the current
     * wizard list's WorkspaceItemInfo entries, each set unselected in place; with no wizard data
     * the selection ends up empty.
     */
    fun addSelectedAppsToList(appsList: List<AppWizardItem>, clearWorkspace: Boolean = false) {
        val appList = if (clearWorkspace) {
            // Keep only workspace items from the wizard list and clear their selection
            _launchAppSelectionWizardData.value?.first
                ?.filter { it.itemInfo is WorkspaceItemInfo }
                ?.map { it.selected.set(false); it }
        } else {
            appsList
        }
        // A new set replaces the old one, so a set obtained earlier from getSelectedAppList no
        // longer tracks the selection.
        selectedAppList = LinkedHashSet(appList.orEmpty())
        selectedAppList.size
    }

    /**
     * Workspace items come first, then installed apps whose title is neither a workspace item
     * title nor in allShortcuts. Sorting uses String order, which is case-sensitive, so "Zoom"
     * sorts before "camera".
     */
    private suspend fun getAppWizardList(modelWriter: ModelWriter): List<AppWizardItem> {
        return withContext(Dispatchers.IO) {
            val shortcutTitleList = ArrayList<Any>()
            val wizardList = ArrayList<AppWizardItem>()
            // getWorkspaceItems also resets workspaceItems and selectedAppList to what it finds.
            wizardList.addAll(getWorkspaceItems())
            val allShortcuts = modelWriter.allShortcuts
            shortcutTitleList.addAll(
                wizardList.map {
                    it.itemInfo.title
                },
            )
            shortcutTitleList.addAll(allShortcuts)
            wizardList.addAll(
                getAllApplications()
                    .filter { !shortcutTitleList.contains(it.title) }
                    .map { AppWizardItem(itemInfo = it, isPopularApp = false) },
            )
            wizardList.sortedBy { it.itemInfo.title.toString() }
        }
    }

    /**
     * Loads popular apps first so each shortcut can be matched by package. Screens are read as
     * CellLayouts and their ShortcutAndWidgetContainer children scanned; shortcut tags other than
     * the favourites shortcut and folder tags become items. With no live workspace the result is
     * empty, yet the shared lists are still cleared.
     */
    private suspend fun getWorkspaceItems(): List<AppWizardItem> {
        return withContext(Dispatchers.IO) {
            val wizardList = ArrayList<AppWizardItem>()
            getWorkspaceReference()?.get()?.let { workspace ->
                val context = workspace.context
                loadPopularApps(context)
                val screenCountSparseArray = workspace.workspaceScreens
                for (cnt in 0..<screenCountSparseArray.size()) {
                    // Screens are read by index through keyAt because the keys are screen ids that
                    // need not be contiguous, e.g. 0, 1 and 5.
                    val screen = screenCountSparseArray[screenCountSparseArray.keyAt(cnt)] as CellLayout
                    val childCount = screen.childCount
                    if (childCount > 0) {
                        for (i in 0..<childCount) {
                            val viewGroup = screen.getChildAt(i)
                            if (viewGroup is ShortcutAndWidgetContainer) {
                                val childCount1 = viewGroup.childCount
                                if (childCount1 > 0) {
                                    for (j in 0..<childCount1) {
                                        val view = viewGroup.getChildAt(j)
                                        if (view.tag is WorkspaceItemInfo) {
                                            val workspaceItemInfo = view.tag as WorkspaceItemInfo
                                            // Excludes the favourites shortcut so the wizard does
                                            // not list itself.
                                            if (workspaceItemInfo.title != strShortcutFavorite) {
                                                // A match by target package marks the item as a
                                                // popular app.
                                                val plusOneAppInfo = popularItemList.find {
                                                    it.targetComponent.packageName == workspaceItemInfo.targetComponent.packageName
                                                }
                                                wizardList.add(
                                                    AppWizardItem(
                                                        view,
                                                        workspaceItemInfo,
                                                        plusOneAppInfo == null,
                                                        plusOneAppInfo != null,
                                                    ),
                                                )
                                            }
                                        } else if (view.tag is FolderInfo) {
                                            wizardList.add(
                                                AppWizardItem(
                                                    view,
                                                    view.tag as FolderInfo,
                                                    true,
                                                ),
                                            )
                                        }
                                        view.tag?.toString()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            workspaceItems.clear()
            workspaceItems.addAll(wizardList)
            selectedAppList.clear()
            selectedAppList.addAll(wizardList)
            wizardList
        }
    }

    /**
     * The source list is mapped with a safe cast, so entries that are not AppInfo are passed on as
     * null.
     */
    private fun loadPopularApps(context: Context) {
        if (popularItemList.isEmpty()) {
            val appsList = if (allApplications.isEmpty()) {
                PlusOneAppUtils.appPairList?.map { it.first }
            } else {
                allApplications
            }
            appsList?.let { apps ->
                val popularAppItems = apps.map {
                    (it as? AppInfo)?.makeWorkspaceItem()
                }.toMutableList()
                popularItemList = PlusOneAppUtils.getPlusOneScreenAppList(
                    LauncherAppState.getInstance(context),
                    popularAppItems,
                )
            }
        }
        popularItemList.size
    }

    /**
     * The shortcut check calls back on IO; the work then moves to Default. Order: remove the
     * favourites shortcut if present, remove every distinct chosen item, add back those still
     * selected, clear the selection, then finish or defer.
     */
    fun addSelectedAppsToHome() {
        checkShortcutExist(strShortcutFavorite) { _, isExist ->
            viewModelScope.launch(Dispatchers.Default) {
                if (isExist) {
                    _removeShortcutData.postValue(strShortcutFavorite)
                    delay(DELAY_50)
                }
                // Duplicates by intent are dropped so the same app is not removed or added twice;
                // folders, which have no intent, are all kept.
                val selectedItemList = selectedAppList.distinctBy { it.itemInfo.intent ?: it }
                removeItemsFromWorkspace(selectedItemList)
                addItemsToWorkspace(selectedItemList)
                selectedAppList.clear()
                // Finishing happens only when no sidebar, drawer or FNT is open; otherwise
                // showWizardConfirmation finishes later.
                if (sideBarVisible.not() && appDrawerOpened.not() && fntOpened.not()) {
                    _removeEmptyScreenData.postValue(true)
                    launchAppSelectionWizard(
                        3000,
                        false,
                    )
                } else {
                    abortWizardConfirmation = true
                }
            }
        }
    }

    private suspend fun addItemsToWorkspace(itemList: List<AppWizardItem>) {
        val selectedItemList = ArrayList<AppWizardItem>()
        // Items must be selected and, when snapshots exist, not share an intent with a remaining
        // workspace entry. Because removeItemsFromWorkspace already dropped matched entries, a
        // selected "Camera" that was on home passes and is re-added.
        if (workspaceItems.isNotEmpty()) {
            selectedItemList.addAll(
                itemList.filter { itemInfo ->
                    itemInfo.selected.get() &&
                        workspaceItems.all {
                            (itemInfo.itemInfo.intent == null || itemInfo.itemInfo.intent != it.itemInfo.intent)
                        }
                },
            )
        } else {
            selectedItemList.addAll(itemList.filter { it.selected.get() })
        }
        // Shortcut items are queued before folders and installed apps.
        val workspaceItemList = selectedItemList.filter { (it.itemInfo is WorkspaceItemInfo) }
        val otherItemList = selectedItemList.filter { (it.itemInfo !is WorkspaceItemInfo) }
        val plusOneFirstItemList =
            ArrayList<AppWizardItem>().apply {
                addAll(workspaceItemList)
                addAll(otherItemList)
            }
        // Every entry here is already selected, so this holds only when both lists are empty.
        if (workspaceItemList.none { it.selected.get() } && otherItemList.isEmpty()) {
            wizardFinalMessage =
                myContext.getString(R.string.no_plus_one_apps_message)
        }
        // Items whose screenId is 0 are placed first, 50 ms apart, and completion is posted before
        // the rest.
        val itemsAddedOnZeroScreen = plusOneFirstItemList.filter {
            it.itemInfo.screenId == 0
        }
        itemsAddedOnZeroScreen.forEach {
            addItemToWorkspace(it)
            delay(DELAY_50)
        }
        _appsWizardSelectionCompleted.postValue(true)
        plusOneFirstItemList.removeAll(itemsAddedOnZeroScreen)
        val remainingApps = ArrayList<AppWizardItem>()
        // Home takes at most 10 items including those on screen 0: with 3 there, up to 7 more go
        // home 200 ms apart and the rest go to the plus-one screen.
        if (itemsAddedOnZeroScreen.size < VALUE_10) {
            remainingApps.addAll(plusOneFirstItemList.take(VALUE_10 - itemsAddedOnZeroScreen.size))
            remainingApps.forEach {
                addItemToWorkspace(it)
                delay(DELAY_200)
            }
            plusOneFirstItemList.removeAll(remainingApps)
            plusOneFirstItemList.forEach {
                addItemToWorkspace(it, true)
                delay(DELAY_200)
            }
        } else {
            // With 10 or more already placed, remainingApps stays empty, so every remaining item
            // goes to the plus-one screen.
            remainingApps.forEach {
                addItemToWorkspace(it)
                delay(DELAY_200)
            }
            plusOneFirstItemList.removeAll(remainingApps)
            plusOneFirstItemList.forEach {
                addItemToWorkspace(it, true)
                delay(DELAY_200)
            }
        }
    }

    private fun addItemToWorkspace(
        appWizardItem: AppWizardItem,
        plusOneScreen: Boolean = false,
    ) {
        // No snapshot entry with the same intent means the item was not on home, so its shortcut
        // flag is reset to false.
        val appItem = workspaceItems.find {
            it.itemInfo.intent == appWizardItem.itemInfo.intent
        }
        if (appItem == null) {
            appWizardItem.itemInfo.title?.let { mapKey ->
                defaultPreferences.putBoolean(getShortcutPrefName(mapKey.toString()), false)
            }
        }
        if (plusOneScreen) {
            _addItemToPlusOneData.postValue(appWizardItem)
        } else {
            _addItemToHomeData.postValue(appWizardItem)
        }
    }

    private suspend fun removeItemsFromWorkspace(itemList: List<AppWizardItem>) {
        // For each titled item the flag becomes true when it was on home, and its snapshot entry
        // is dropped; otherwise false. A remove event is posted for every item, titled or not, 50
        // ms apart.
        val itemListDistinct = itemList.distinctBy { it.itemInfo.intent ?: it }.toMutableList()
        itemListDistinct.forEach {
            it.itemInfo.title?.let { title ->
                val mapKey = getShortcutPrefName(title.toString())
                val workspaceItem = workspaceItems.find { workspaceItem ->
                    workspaceItem.itemInfo.intent == it.itemInfo.intent
                }
                if (workspaceItem != null) {
                    workspaceItems.remove(workspaceItem)
                    defaultPreferences.putBoolean(mapKey, true)
                } else {
                    defaultPreferences.putBoolean(mapKey, false)
                }
                defaultPreferences.getBoolean(mapKey, false)
            }
            _removeItemFromHomeData.postValue(it)
            delay(DELAY_50)
        }
    }

    fun checkIfFavouriteShortcutAnimationSupported(): Boolean {
        // True only while the animation has not been shown and the wizard is enabled; `and`
        // evaluates both sides.
        return defaultPreferences.getBoolean("animation_favourite_shortcut_shown", false).not() and
            PlusOneAppUtils.isAppWizardEnabled(myContext)
    }

    companion object {
        private const val TAG: String = "AppWizardViewModel"
        private const val DELAY_200: Long = 200L
        /**
         * Pause in milliseconds between removal and screen-0 placement events.
         */
        const val DELAY_50: Long = 50L
        /**
         * Quiet period in milliseconds before a search query is applied.
         */
        private const val WIZARD_SEARCH_DEBOUNCE_MS = 300L
        /**
         * Limit on items sent to the home screen by addItemsToWorkspace, counting those on screen
         * 0.
         */
        private const val VALUE_10 = 10
    }
}
