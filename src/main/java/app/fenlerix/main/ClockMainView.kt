package app.fenlerix.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import alarm.viewmodel.AddDefaultAlarmsCoroutine
import alarm.viewmodel.AlarmViewModel
import alarm.viewmodel.DeleteMinusOneAlarms
import app.alarm.binding.FabMenuBindingBase
import app.alarm.binding.ClocklyMainViewBinding
import app.clock.FenleRixViewModel
import app.clock.onboarding.ClockSettingsViewModel
import app.clock.onboarding.loadTab
import app.clock.onboarding.onTabChanged
import com.welrovan.android.fenlerix.presentation.clock.ui.AddLocation
import app.clock.deleteLocations
import app.clock.fetchCityMaps
import app.clock.resolveClockStyle
import app.events.ClearSelectionEvent
import app.events.SelectionEvent
import app.events.StopwatchStateEvent
import app.events.TurnBackOnEvent
import app.fenlerix.stopwatch.LogMinusOneStartCoroutine
import app.fenlerix.stopwatch.NotifyStateCoroutine
import app.fenlerix.stopwatch.PreloadAdsJob
import app.fenlerix.stopwatch.SavePauseStateCoroutine
import app.fenlerix.stopwatch.StopWatchViewModel
import app.fenlerix.stopwatch.StopwatchResumeJob
import app.perf.AppSearchUtils
import app.recycler.ItemModel
import ch.android.launcher.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welrovan.android.fenlerix.data.model.AlarmType
import com.welrovan.android.fenlerix.data.model.FenleRixTabItem
import com.welrovan.android.fenlerix.data.model.StopWatchState
import com.welrovan.android.sidebar.SidebarHost
import com.welrovan.android.sidebar.SidebarView
import components.AppComponent
import events.EventBus
import events.ViewEvent
import events.SelectionModeEvent
import fenlerix.timer.TimerViewModel2
import fenlerix.timer.checkDrawOverPermissionBanner
import fenlerix.timer.loadPreloadingAds
import fenlerix.timer.resetTimer
import fenlerix.timer.toggleStartPause
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The clock app's main view: the Alarm, Clock, Stopwatch and Timer pages in a pager, switched from
 * the bottom navigation, with the FAB menu (add alarm or reminder; edit, delete, done and cancel for
 * the alarm list) and the "alarm created" toast over them. The launcher's sidebar and the
 * standalone activity build it from a plain Context and hand it their [SidebarHost]; the activity
 * parts (result launchers, dialogs) start from [setSidebarHost].
 */
class ClockMainView(context: Context) :
    FrameLayout(ContextThemeWrapper(context, R.style.ClockMainTheme)), SidebarView {

    @JvmField
    var activity: AppCompatActivity? = null

    lateinit var mSidebarHost: SidebarHost

    @JvmField
    var currentTab: FenleRixTabItem = FenleRixTabItem.ALARM

    /** One page a tab, in tab position order: its layout, and binding variable id to value. */
    @JvmField
    var pageList: ArrayList<ItemModel>? = null

    /** clockly_main_view, bound by the first commit's ClocklyMainViewBinding (pager, bottom navigation, FAB menu, toast). */
    @JvmField
    val binding: ClocklyMainViewBinding

    lateinit var fabBinding: FabMenuBindingBase

    /** The add-alarm / add-reminder choice while it is shown. */
    @JvmField
    var bottomSheet: BottomSheetDialogFragment? = null

    /** Opens AddAlarmActivity (new or EDIT_ALARM); its result comes to [onNewAlarmResult] through MainScreenCallbacks. */
    @JvmField
    var addLocationLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField
    var hamburgerMenuLauncher: ActivityResultLauncher<Intent>? = null

    /** The clock settings view model (side menu, analytics), made once the host activity is known. */
    @JvmField
    var fenleRixViewModel: ClockSettingsViewModel? = null

    @JvmField
    var notificationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /** The Stopwatch page's view model (its binding variable 12), made once the host activity is known. */
    @JvmField
    var stopWatchViewModel: StopWatchViewModel? = null

    /** The Clock (world clock) page's view model (its binding variable 15), made once the host activity is known. */
    @JvmField
    var worldClockViewModel: FenleRixViewModel? = null

    /** Opens the add-city screen; a city it added comes back with result 1000. */
    @JvmField
    var addCityLauncher: ActivityResultLauncher<Intent>? = null

    /** The Timer page's view model (its binding variable 15), made once the host activity is known. */
    @JvmField
    var timerViewModel: TimerViewModel2? = null

    private val timerRepaint = MainThreadRepaint { updateTimerFab() }
    private val timerLinkListener = androidx.core.util.Consumer<Intent> { handleTimerLink(it) }
    /** The Alarm page's view model (the alarm list), made once the host activity is known. */
    @JvmField
    var alarmViewModel: AlarmViewModel? = null

    private var alarmEvents: Job? = null

    private var viewEvents: Job? = null
    private var worldClockEvents: Job? = null

    /** "digital" or "analog", as the clock settings screen returns it. */
    @JvmField
    var clockStyle: String = "digital"

    private val pager: ViewPager2
    private val bottomNav: BottomNavigationView
    private val fabBackground: View
    private val toastContainer: View
    private val pageViews = arrayOfNulls<View>(FenleRixTabItem.values().size)
    private var fabMode = false
    private var selectionMode = false
    private var alarmListHidden = false
    private var receiverRegistered = false
    private var addIcon: android.graphics.drawable.Drawable? = null
    private var stopwatchEvents: Job? = null
    private val stopWatchRepaint = MainThreadRepaint { updateStopWatchUi() }

    private val hideToast = Runnable { hideToastNow() }

    /** A network coming back forces the world clock's weather refresh (NetworkCallbackAdapter kind 1, which stays out). */
    private val networkCallback = object : android.net.ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: android.net.Network) {
            worldClockViewModel?.refreshWeather(true)
        }
    }

    /** The alarm layer broadcasts "UPDATE_ALARM" when an alarm is removed or snoozed. */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (alarmViewModel != null) refreshAlarmPage(this@ClockMainView)
            refreshViews()
        }
    }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.clockly_main_view, this, false)
        val root = binding.root
        addView(root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager = binding.viewPager
        bottomNav = binding.bottomNav
        fabBackground = root.findViewById<View>(R.id.fabBackground)!!
        toastContainer = binding.rootLayout
        fabBinding = binding.includedBinding

        pageList = ArrayList<ItemModel>().apply {
            for (tab in FenleRixTabItem.values()) {
                add(ItemModel(pageLayoutOf(tab)))
            }
        }
        pager.isUserInputEnabled = false
        pager.offscreenPageLimit = FenleRixTabItem.values().size - 1
        pager.adapter = PageAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentTab = FenleRixTabItem.values().first { it.position == position }
                val itemId = navItemOf(currentTab)
                if (bottomNav.selectedItemId != itemId) {
                    bottomNav.selectedItemId = itemId
                }
                hideFabMenu()
                updateFabForTab()
            }
        })
        bottomNav.setOnItemSelectedListener(MainScreenCallbacks(this, 1))

        addIcon = fabBinding.fabAdd.drawable
        fabBinding.fabAdd.setOnClickListener { handleFabClick() }
        fabBinding.fabEdit.setOnClickListener { setSelectionMode(true) }
        fabBinding.fabSave.setOnClickListener {
            if (currentTab == FenleRixTabItem.Clock) worldClockViewModel?.clearSelection()
            if (currentTab == FenleRixTabItem.ALARM) alarmViewModel?.clearSelection()
            setSelectionMode(false)
        }
        fabBinding.fabCancel.setOnClickListener {
            if (currentTab == FenleRixTabItem.Clock) worldClockViewModel?.clearSelection()
            if (currentTab == FenleRixTabItem.ALARM) alarmViewModel?.clearSelection()
            setSelectionMode(false)
            hideFabMenu()
        }
        fabBinding.fabDelete.setOnClickListener {
            if (currentTab == FenleRixTabItem.Clock) deleteSelectedCities()
            if (currentTab == FenleRixTabItem.ALARM) deleteSelectedAlarms()
        }
        fabBackground.setOnClickListener { hideFabMenu() }
        // The side menu (HamBurgerMenuActivity); its result 111 brings a changed clock style back.
        root.findViewById<View>(R.id.clockMenuButton)?.setOnClickListener(ActionClickListener(this, 3))
        updateFabForTab()
    }

    override fun getView(): View = this

    override fun setSidebarHost(host: SidebarHost) {
        mSidebarHost = host
        val hostActivity = host.activity()
        activity = hostActivity
        val registry = hostActivity.activityResultRegistry
        addLocationLauncher = registry.register(
            "clock_main_add_alarm",
            ActivityResultContracts.StartActivityForResult(),
            MainScreenCallbacks(this, 0) as ActivityResultCallback<ActivityResult>
        )
        hamburgerMenuLauncher = registry.register(
            "clock_main_settings",
            ActivityResultContracts.StartActivityForResult(),
            MainScreenCallbacks(this, 1) as ActivityResultCallback<ActivityResult>
        )
        notificationPermissionLauncher = registry.register(
            "clock_main_notification_permission",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            fenleRixViewModel?.onTabChanged(currentTab.getTitle(), result.values.all { it })
            refreshViews()
        }
        addCityLauncher = registry.register(
            "clock_main_add_city",
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onAddCityResult(result) }
        (util.android.ComponentLocator.getSharedComponent(getContext()) as? AppComponent)?.viewModelFactory()?.let {
            fenleRixViewModel = ViewModelProvider(hostActivity, it).get(ClockSettingsViewModel::class.java)
        }
        // The toast's text (titleField) comes from the clock settings view model.
        binding.setViewModel(fenleRixViewModel)
        // The status and navigation bar spacers take the window's insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, MainScreenCallbacks(this, 1))
        fenleRixViewModel?.let { vm ->
            // A notification denial for good opens the app's settings (0); the draw-over flag's
            // answer may ask for notifications (3); the five-star check opens the host's rating (6).
            vm.resultLiveData.observe(hostActivity) { SidebarCallback(this, 0).invoke(it) }
            vm.alarmEvent.observe(hostActivity) { SidebarCallback(this, 3).invoke(it) }
            vm.navigation.observe(hostActivity) { SidebarCallback(this, 6).invoke(it) }
            vm.refreshWeather()
        }
        // The pages' view events (Timer settings, recommendations, FAB mode, ...) go to ViewEventHandlerCoroutine.
        viewEvents?.cancel()
        viewEvents = hostActivity.lifecycleScope.launch { repeatSidebarCollection(hostActivity) }
        // NotificationPermissionDialog's Continue asks for the permission.
        hostActivity.supportFragmentManager.setFragmentResultListener(
            "NotificationPermissionResult", hostActivity, NotificationPermissionListener(this)
        )
        attachStopWatch(hostActivity)
        attachWorldClock(hostActivity)
        attachTimer(hostActivity)
        attachAlarmList(hostActivity)
    }

    /**
     * Puts the timer's view model on the Timer page; its state shows on the FAB. The host's
     * deep link (media://minus_one?feature_type=fenlerix&tab=Timer, from the ringing timer's
     * notification or overlay) opens the tab and restarts or stops the timer. The app has one
     * timer (one TimerService rings it), so its view model is the app's: the link, which opens
     * the launcher, reaches a timer the standalone clock ran.
     */
    private fun attachTimer(hostActivity: AppCompatActivity) {
        val factory = (util.android.ComponentLocator.getSharedComponent(getContext()) as? AppComponent)
            ?.viewModelFactory() ?: return
        val viewModel = ViewModelProvider(hostActivity.application as ViewModelStoreOwner, factory).get(TimerViewModel2::class.java)
        timerViewModel = viewModel
        pageList!![FenleRixTabItem.TIMER.position].putValue(15, viewModel)
        viewModel.pickerState.addOnPropertyChangedCallback(timerRepaint)
        hostActivity.addOnNewIntentListener(timerLinkListener)
        refreshViews()
        handleTimerLink(hostActivity.intent)
        checkTimerBanner()
    }

    /**
     * Puts the alarm list's view model on the Alarm page: on the first run the default alarms of
     * the `default_alarms_list` remote-config value go in, then the saved alarms are listed (the
     * header with the next alarm follows, which also schedules it). A long-pressed alarm switches
     * the FAB menu into selection mode (delete / cancel), which follows the selection as taps change
     * it (SelectionModeEvent); an alarm turned on shows when it rings.
     */
    private fun attachAlarmList(hostActivity: AppCompatActivity) {
        val factory = (util.android.ComponentLocator.getSharedComponent(getContext()) as? AppComponent)
            ?.viewModelFactory() ?: return
        val viewModel = ViewModelProvider(hostActivity, factory).get(AlarmViewModel::class.java)
        alarmViewModel = viewModel
        pageList!![FenleRixTabItem.ALARM.position].putValue(12, viewModel)
        alarmEvents?.cancel()
        alarmEvents = hostActivity.lifecycleScope.launch {
            EventBus.events.collect { event ->
                if (currentTab == FenleRixTabItem.ALARM && event == SelectionEvent) {
                    setSelectionMode(true)
                }
                if (event is SelectionModeEvent) {
                    setSelectionMode(event.enabled)
                }
                if (event is TurnBackOnEvent) {
                    fenleRixViewModel?.titleField?.set(event.message)
                    showAlarmCreatedToast()
                }
            }
        }
        viewModel.backgroundScope.launch {
            try {
                AddDefaultAlarmsCoroutine(viewModel)
            } catch (e: Exception) {
                // A bad default_alarms_list: list what is saved and don't try again.
                if (e is kotlinx.coroutines.CancellationException) throw e
                alarm.DefaultAlarmsErrorCallback(viewModel, true).invoke(e)
            }
            viewModel.refreshAlarms(false, false, false)
        }
        refreshViews()
        checkAlarmBanner()
    }

    /** The Timer tab's FAB: starts the countdown from the pickers, pauses it, or resumes it. */
    fun toggleTimer() {
        val viewModel = timerViewModel ?: return
        val starting = viewModel.pickerState.get().let { it == -1 || it == 0 || it == 3 }
        viewModel.viewModelScope.launch {
            toggleStartPause(viewModel)
            // A start loads the tab's banner (TimerTabAdLoader), as the stopwatch's start does.
            if (starting) loadPreloadingAds(viewModel)
        }
    }

    /**
     * The Timer tab's FAB shows once a duration is set (state -1 is all zero): pause while the
     * countdown runs (state 1), play otherwise.
     */
    fun updateTimerFab() {
        val viewModel = timerViewModel ?: return
        if (currentTab != FenleRixTabItem.TIMER) {
            return
        }
        val state = viewModel.pickerState.get()
        fabBinding.fabAdd.visibility = if (state == -1) View.GONE else View.VISIBLE
        fabBinding.fabAdd.setImageResource(
            if (state == 1) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
    }

    /**
     * A clock deep link opens its tab; for the timer, event_extra (in the link from the
     * notification, as an extra from the overlay) "restart_timer" silences the ringing timer and
     * starts the same duration again, "stop_timer" silences it and resets the timer.
     */
    fun handleTimerLink(intent: Intent?) {
        val link = intent?.data ?: return
        if (link.host != "minus_one") {
            return
        }
        selectTab(link.getQueryParameter("tab"))
        val event = link.getQueryParameter("event_extra") ?: intent.getStringExtra("event_extra")
        val viewModel = timerViewModel ?: return
        when (event) {
            "restart_timer" -> {
                AppSearchUtils.stopTimerService(getContext())
                viewModel.viewModelScope.launch {
                    resetTimer(viewModel, false)
                    toggleStartPause(viewModel)
                }
            }
            "stop_timer" -> {
                AppSearchUtils.stopTimerService(getContext())
                viewModel.viewModelScope.launch { resetTimer(viewModel, false) }
            }
        }
    }

    /** Deletes the selected alarms (their rows, snoozes and schedule) and leaves selection mode. */
    fun deleteSelectedAlarms() {
        val viewModel = alarmViewModel ?: return
        setSelectionMode(false)
        hideFabMenu()
        viewModel.backgroundScope.launch { DeleteMinusOneAlarms(viewModel)() }
    }

    /**
     * Puts the world clock's view model on the Clock page, loads the saved clock style, seeds the
     * default cities on the first run (from the timezones.json asset) and lists the saved cities.
     * Its selection events switch the FAB menu into selection mode (delete / cancel).
     */
    private fun attachWorldClock(hostActivity: AppCompatActivity) {
        val factory = (util.android.ComponentLocator.getSharedComponent(getContext()) as? AppComponent)
            ?.viewModelFactory() ?: return
        val viewModel = ViewModelProvider(hostActivity, factory).get(FenleRixViewModel::class.java)
        worldClockViewModel = viewModel
        viewModel.sidebarHost = mSidebarHost
        pageList!![FenleRixTabItem.Clock.position].putValue(15, viewModel)
        worldClockEvents?.cancel()
        worldClockEvents = hostActivity.lifecycleScope.launch {
            EventBus.events.collect { event ->
                if (currentTab == FenleRixTabItem.Clock) {
                    when (event) {
                        SelectionEvent -> setSelectionMode(true)
                        ClearSelectionEvent -> setSelectionMode(false)
                    }
                }
            }
        }
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) { loadClockData() }
        refreshViews()
    }

    /** The add-city screen (AddLocation); its result rebuilds the list. */
    fun openAddCity() {
        val host = activity ?: return
        val intent = Intent(host, AddLocation::class.java)
        addCityLauncher?.launch(intent) ?: host.startActivity(intent)
    }

    /** Deletes the selected cities and leaves selection mode. */
    fun deleteSelectedCities() {
        val viewModel = worldClockViewModel ?: return
        setSelectionMode(false)
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) { viewModel.deleteLocations() }
    }

    private fun onAddCityResult(result: ActivityResult) {
        val viewModel = worldClockViewModel ?: return
        val added = result.data?.getDoubleExtra(AddLocation.EXTRA_ADDED_ID, 0.0) ?: 0.0
        viewModel.refreshWeather(false, added, result.resultCode == 1000)
    }

    /**
     * Puts the stopwatch's view model on its page and follows the stopwatch's state events (the
     * binding's reset posts one too): each is saved for the next start and shown on the FAB.
     */
    private fun attachStopWatch(hostActivity: AppCompatActivity) {
        val factory = (util.android.ComponentLocator.getSharedComponent(getContext()) as? AppComponent)
            ?.viewModelFactory() ?: return
        val viewModel = ViewModelProvider(hostActivity, factory).get(StopWatchViewModel::class.java)
        stopWatchViewModel = viewModel
        pageList!![FenleRixTabItem.STOP_WATCH.position].putValue(12, viewModel)
        viewModel.state.addOnPropertyChangedCallback(stopWatchRepaint)
        stopwatchEvents?.cancel()
        stopwatchEvents = hostActivity.lifecycleScope.launch {
            EventBus.events.collect { event ->
                if (event is StopwatchStateEvent) {
                    SavePauseStateCoroutine(viewModel, null).invokeSuspend(Unit)
                    updateStopwatchFab(this@ClockMainView, event.state)
                }
            }
        }
        refreshViews()
    }

    /**
     * The Stopwatch tab's FAB: starts from zero, pauses a running stopwatch and resumes a paused
     * one. Each step announces the new state on the EventBus.
     */
    fun toggleStopWatch() {
        val viewModel = stopWatchViewModel ?: return
        when (viewModel.state.get() as StopWatchState?) {
            StopWatchState.START, StopWatchState.RESUME -> {
                viewModel.state.set(StopWatchState.PAUSE)
                EventBus.post(StopwatchStateEvent(StopWatchState.PAUSE))
            }
            StopWatchState.PAUSE -> viewModel.viewModelScope.launch { StopwatchResumeJob(viewModel)() }
            else -> {
                viewModel.pausedTime = 0L
                viewModel.state.set(StopWatchState.START)
                NotifyStateCoroutine(viewModel, null).invokeSuspend(Unit)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    LogMinusOneStartCoroutine(2, null).invokeSuspend(Unit)
                }
                viewModel.viewModelScope.launch { PreloadAdsJob(viewModel)() }
            }
        }
    }

    /** The Stopwatch tab's FAB follows the stopwatch's state; the page's binding shows the rest. */
    fun updateStopWatchUi() {
        val viewModel = stopWatchViewModel ?: return
        updateStopwatchFab(this, viewModel.state.get() as StopWatchState?)
    }

    /** The tab to open on, by its title without spaces ("Alarm", "Clock", "Stopwatch", "Timer"). */
    fun selectTab(title: String?) {
        val tab = FenleRixTabItem.values().firstOrNull { it.getTitle().replace(" ", "").equals(title, true) } ?: return
        pager.setCurrentItem(tab.position, false)
    }

    /** The "+" button: on the Alarm tab, choose an alarm or a reminder and open the editor. */
    fun handleFabClick() {
        if (currentTab == FenleRixTabItem.STOP_WATCH) {
            toggleStopWatch()
            return
        }
        if (currentTab == FenleRixTabItem.TIMER) {
            toggleTimer()
            return
        }
        if (currentTab == FenleRixTabItem.Clock) {
            openAddCity()
            return
        }
        if (currentTab != FenleRixTabItem.ALARM) {
            return
        }
        val host = activity ?: return
        hideFabMenu()
        if (!ensureNotificationPermission()) {
            return
        }
        val types = arrayOf(AlarmType.Alarm, AlarmType.Reminder)
        val labels = arrayOf(
            getContext().getString(R.string.clock_add_alarm),
            getContext().getString(R.string.clock_add_reminder)
        )
        AlertDialog.Builder(ContextThemeWrapper(host, R.style.ClockMainTheme))
            .setTitle(R.string.clock_fab_title)
            .setItems(labels) { dialog, which ->
                dialog.dismiss()
                openAlarmEditor(types[which])
            }
            .show()
    }

    /** Opens AddAlarmActivity for a new alarm of [type]. */
    fun openAlarmEditor(type: AlarmType) {
        val host = activity ?: return
        val intent = AppSearchUtils.createAddAlarmIntent(type, host)
        addLocationLauncher?.launch(intent) ?: host.startActivity(intent)
    }

    /** FAB mode is the opened FAB menu: the scrim over the page and the list actions shown. */
    fun setFabMode(open: Boolean) {
        fabMode = open
        fabBackground.visibility = if (open) View.VISIBLE else View.GONE
        val listActions = open && currentTab == FenleRixTabItem.ALARM && !selectionMode
        fabBinding.fabEdit.visibility = if (listActions) View.VISIBLE else View.GONE
        fabBinding.fabDelete.visibility = if (listActions || selectionMode) View.VISIBLE else View.GONE
    }

    fun hideFabMenu() {
        setFabMode(false)
    }

    /** Selection mode of the alarm list: Done takes Edit's place, Cancel and Delete show. */
    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
        fabBinding.fabSave.visibility = if (enabled) View.VISIBLE else View.GONE
        fabBinding.fabCancel.visibility = if (enabled) View.VISIBLE else View.GONE
        fabBinding.fabEdit.visibility = if (enabled || !fabMode) View.GONE else View.VISIBLE
        fabBinding.fabDelete.visibility = if (enabled || fabMode) View.VISIBLE else View.GONE
        fabBackground.visibility = if (fabMode) View.VISIBLE else View.GONE
    }

    fun hideAlarmEmptyState() {
        fabBinding.emptyView.visibility = View.GONE
    }

    fun hideAlarmList() {
        alarmListHidden = true
        pageViews[FenleRixTabItem.ALARM.position]?.visibility = View.INVISIBLE
    }

    fun setClockStyle(style: String) {
        clockStyle = style
        // The world clock's header takes the clock style saved there.
        worldClockViewModel?.let { vm -> vm.viewModelScope.launch(vm.dispatchers.io) { vm.resolveClockStyle() } }
        refreshViews()
    }

    /** Rebinds every page with its current values. */
    fun refreshViews() {
        pager.adapter?.notifyDataSetChanged()
    }

    /** Alarms changed elsewhere: rebind the pages. */
    @JvmOverloads
    fun update(alarmId: Any? = null, scrollToTop: Boolean = false) {
        alarmViewModel?.refreshAlarms(false, false, false)
        refreshViews()
        if (scrollToTop && currentTab == FenleRixTabItem.ALARM) {
            pageViews[FenleRixTabItem.ALARM.position]?.scrollTo(0, 0)
        }
    }

    /**
     * True when notifications may be posted; otherwise asks for them (the runtime permission from
     * Android 13, the app's notification settings before) and answers false.
     */
    fun ensureNotificationPermission(): Boolean {
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            return true
        }
        activity ?: return false
        ShowNotificationDialogCoroutine(this, null).invokeSuspend(Unit)
        return false
    }

    /**
     * A ringing alarm shows over other apps only with the draw-over permission: asked once
     * (isDrawOverPermissionAsked) through DrawOverPermissionDialog.
     */
    fun askDrawOverPermission() {
        val host = activity ?: return
        if (Settings.canDrawOverlays(host)) {
            return
        }
        host.lifecycleScope.launch {
            val store = app.datastore.PreferencesAccess.getStore() as app.datastore.PreferenceStore
            if (!store.readBoolean("isDrawOverPermissionAsked", false)) {
                app.datastore.PreferencesAccess.saveBoolean("isDrawOverPermissionAsked", true)
                DrawOverPermissionDialog().show(host.supportFragmentManager, "DrawOverPermissionDialog")
            }
        }
    }

    /** Shows the "alarm created" toast for a few seconds. */
    fun showAlarmCreatedToast() {
        removeCallbacks(hideToast)
        toastContainer.visibility = View.VISIBLE
        postDelayed(hideToast, TOAST_MILLIS)
    }

    private fun hideToastNow() {
        toastContainer.visibility = View.GONE
    }

    private fun updateFabForTab() {
        val alarmTab = currentTab == FenleRixTabItem.ALARM
        val stopWatchTab = currentTab == FenleRixTabItem.STOP_WATCH && stopWatchViewModel != null
        val clockTab = currentTab == FenleRixTabItem.Clock && worldClockViewModel != null
        fabBinding.fabAdd.visibility = if (alarmTab || stopWatchTab || clockTab) View.VISIBLE else View.GONE
        fabBinding.titleView.visibility = if (alarmTab) View.VISIBLE else View.GONE
        if (stopWatchTab) {
            updateStopwatchFab(this, stopWatchViewModel!!.state.get() as StopWatchState?)
        } else if (currentTab == FenleRixTabItem.TIMER && timerViewModel != null) {
            updateTimerFab()
        } else {
            fabBinding.fabAdd.setImageDrawable(addIcon)
        }
        if (!alarmTab) {
            worldClockViewModel?.clearSelection()
            setSelectionMode(false)
        }
    }

    private fun pageLayoutOf(tab: FenleRixTabItem): Int {
        val name = when (tab) {
            FenleRixTabItem.ALARM -> "clockly_alarm_tab_layout"
            FenleRixTabItem.Clock -> "clockly_clock_tab_layout"
            FenleRixTabItem.STOP_WATCH -> "clockly_stop_watch_tab_layout"
            FenleRixTabItem.TIMER -> "clockly_timer_tab_layout"
        }
        // Looked up by name: the other tabs' layouts come with their own pages.
        return resources.getIdentifier(name, "layout", getContext().packageName)
    }

    override fun canProcessBack(): Boolean = fabMode || selectionMode

    override fun onBackPressed() {
        if (selectionMode) {
            if (currentTab == FenleRixTabItem.Clock) worldClockViewModel?.clearSelection()
            if (currentTab == FenleRixTabItem.ALARM) alarmViewModel?.clearSelection()
            setSelectionMode(false)
        }
        hideFabMenu()
    }

    override fun onSidebarMove(progress: Float) {
        // The page follows the overlay in; nothing to redraw until it settles.
        if (progress >= 1f) {
            onSidebarResume()
        }
    }

    /** The sidebar opened: the world clock loads its cities (FenleRixViewModel builds rows only while it is visible). */
    override fun onSidebarResume() {
        worldClockViewModel?.refreshWeather()
        refreshViews()
    }

    override fun onActivityResume() {
        if (!receiverRegistered) {
            ContextCompat.registerReceiver(
                getContext(), updateReceiver, IntentFilter("UPDATE_ALARM"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            getContext().getSystemService(android.net.ConnectivityManager::class.java)
                ?.registerDefaultNetworkCallback(networkCallback)
            receiverRegistered = true
        }
        checkTimerBanner()
        checkAlarmBanner()
        // Back from the permission settings or request: report what was granted.
        fenleRixViewModel?.loadTab(currentTab.getTitle())
        refreshViews()
    }

    /** The Timer page's draw-over card (it opens the recommendations screen) shows while a permission is missing. */
    private fun checkTimerBanner() {
        val viewModel = timerViewModel ?: return
        viewModel.viewModelScope.launch { checkDrawOverPermissionBanner(viewModel) }
    }

    /** The Alarm page's permission card (it opens the recommendations screen) shows while a permission is missing. */
    private fun checkAlarmBanner() {
        val viewModel = alarmViewModel ?: return
        viewModel.backgroundScope.launch { alarm.viewmodel.DrawOverPermissionCheck(viewModel)() }
    }

    override fun onActivityPause() {
        hideFabMenu()
        RefreshContentCoroutine(this, null).invokeSuspend(Unit)
    }

    /** The world clock's times (CustomDigitalClock) tick only while shown; there is nothing to pause. */
    fun pauseAllClocks() {
    }

    override fun onActivityStop() {
        removeCallbacks(hideToast)
        toastContainer.visibility = View.GONE
    }

    override fun onActivityDestroy() {
        if (receiverRegistered) {
            getContext().unregisterReceiver(updateReceiver)
            getContext().getSystemService(android.net.ConnectivityManager::class.java)
                ?.unregisterNetworkCallback(networkCallback)
            receiverRegistered = false
        }
        stopWatchViewModel?.let {
            // The view model lives on in the activity's store; this view stops following it.
            it.state.removeOnPropertyChangedCallback(stopWatchRepaint)
        }
        stopwatchEvents?.cancel()
        timerViewModel?.pickerState?.removeOnPropertyChangedCallback(timerRepaint)
        activity?.removeOnNewIntentListener(timerLinkListener)
        worldClockEvents?.cancel()
        viewEvents?.cancel()
        alarmEvents?.cancel()
        addCityLauncher?.unregister()
        addCityLauncher = null
        addLocationLauncher?.unregister()
        hamburgerMenuLauncher?.unregister()
        notificationPermissionLauncher?.unregister()
        addLocationLauncher = null
        hamburgerMenuLauncher = null
        notificationPermissionLauncher = null
    }

    private class PageHolder(view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view)

    /**
     * One page a tab. A page whose layout has a data binding gets its values as binding variables;
     * a tab without a layout shows its title.
     */
    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun getItemCount(): Int = pageList?.size ?: 0

        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val layout = pageList!![viewType].viewType
            val inflater = LayoutInflater.from(parent.context)
            var binding: ViewDataBinding? = null
            val view: View = if (layout != 0) {
                binding = DataBindingUtil.inflate(inflater, layout, parent, false)
                binding?.root ?: inflater.inflate(layout, parent, false)
            } else {
                TextView(parent.context).apply {
                    text = FenleRixTabItem.values().first { it.position == viewType }.getTitle()
                    textSize = 22f
                    gravity = android.view.Gravity.CENTER
                    setTextColor(ContextCompat.getColor(parent.context, R.color.clock_text))
                }
            }
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            pageViews[viewType] = view
            if (viewType == FenleRixTabItem.ALARM.position && alarmListHidden) {
                view.visibility = View.INVISIBLE
            }
            return PageHolder(view, binding)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            if (position == FenleRixTabItem.STOP_WATCH.position) {
                updateStopWatchUi()
            }
            val binding = holder.binding ?: return
            val values = pageList!![position].values
            for ((key, value) in values) {
                binding.setVariable((key as Number).toInt(), value)
            }
            binding.executePendingBindings()
        }
    }

    companion object {
        private const val TOAST_MILLIS = 2500L

        /** AddAlarmActivity answers 1000 when it saved an alarm. */
        @JvmStatic
        fun onNewAlarmResult(view: ClockMainView, result: ActivityResult) {
            if (result.resultCode == 1000) {
                view.fenleRixViewModel?.titleField?.set(view.getContext().getString(R.string.clock_alarm_created))
                view.showAlarmCreatedToast()
                view.hideAlarmEmptyState()
                view.askDrawOverPermission()
            }
            view.update(null, true)
        }

        @JvmStatic
        fun onBottomNavItemSelected(view: ClockMainView, item: MenuItem): Boolean {
            val tab = when (item.itemId) {
                R.id.clock_nav_clock -> FenleRixTabItem.Clock
                R.id.clock_nav_stopwatch -> FenleRixTabItem.STOP_WATCH
                R.id.clock_nav_timer -> FenleRixTabItem.TIMER
                else -> FenleRixTabItem.ALARM
            }
            if (view.pager.currentItem != tab.position) {
                view.pager.setCurrentItem(tab.position, false)
            }
            return true
        }

        /** The Stopwatch tab's FAB shows pause while the stopwatch runs and play otherwise. */
        @JvmStatic
        fun updateStopwatchFab(view: ClockMainView, state: StopWatchState?) {
            if (view.currentTab != FenleRixTabItem.STOP_WATCH) {
                return
            }
            val running = state == StopWatchState.START || state == StopWatchState.RESUME
            view.fabBinding.fabAdd.setImageResource(
                if (running) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
            )
        }

        /**
         * The draw-over request was dismissed (PendingAlarmPermission): the alarms still need
         * notifications, which are asked next.
         */
        @JvmStatic
        fun flagPendingAlarmPermission(view: ClockMainView) {
            view.ensureNotificationPermission()
        }

        /** The world clock's view model (DataLoadCoroutine); set once the host activity is known. */
        @JvmStatic
        fun clockViewModelOf(view: ClockMainView): FenleRixViewModel = view.worldClockViewModel!!

        /** The alarm list's view model (SidebarCallback); set once the host activity is known. */
        @JvmStatic
        fun alarmListViewModelOf(view: ClockMainView): AlarmViewModel = view.alarmViewModel!!

        /** Alarms were turned on: the list shows again and reloads. */
        @JvmStatic
        fun applyEnabled(view: ClockMainView) {
            showAlarmList(view)
            view.update()
        }

        @JvmStatic
        fun showAlarmList(view: ClockMainView) {
            view.alarmListHidden = false
            view.pageViews[FenleRixTabItem.ALARM.position]?.visibility = View.VISIBLE
        }

        /** Java callers pass the defaults mask: bit 1 drops alarmId, bit 2 drops scrollToTop. */
        @JvmStatic
        @JvmName("update\$default")
        fun updateWithDefaults(view: ClockMainView, alarmId: Any?, scrollToTop: Boolean, mask: Int) {
            view.update(
                if (mask and 1 != 0) null else alarmId,
                if (mask and 2 != 0) false else scrollToTop
            )
        }

        private fun navItemOf(tab: FenleRixTabItem): Int = when (tab) {
            FenleRixTabItem.ALARM -> R.id.clock_nav_alarm
            FenleRixTabItem.Clock -> R.id.clock_nav_clock
            FenleRixTabItem.STOP_WATCH -> R.id.clock_nav_stopwatch
            FenleRixTabItem.TIMER -> R.id.clock_nav_timer
        }
    }
}
