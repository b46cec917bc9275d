package com.android.launcher3

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.lifecycle.ViewModelProvider
import com.android.launcher3.model.ModelWriter
import com.android.launcher3.model.PlusOneAppUtils
import com.android.launcher3.popup.ShortcutMenuView
import theme.color.AppTheme

/**
 * The home screen activity's base: the launcher's activity that other screens find from a context.
 * It shows the workspace that LauncherModel keeps and binds the installed apps and the workspace
 * items whenever the model loads or changes. Its LauncherViewModel gets the app list; the popular
 * apps and the Google folder it hands back go on the first home screen, and then the plus-one apps
 * on the next page.
 */
open class Launcher : BaseDraggingActivity(), LauncherModel.Callbacks {

    lateinit var model: LauncherModel
        private set
    lateinit var modelWriter: ModelWriter
        private set
    lateinit var workspace: Workspace
        private set
    lateinit var launcherViewModel: LauncherViewModel
        private set

    /** The installed apps as last bound. */
    var allApps: ArrayList<AppInfo> = ArrayList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = LauncherAppState.getInstance(this).model
        modelWriter = model.writer
        workspace = Workspace(this)
        // The search bar over the pages and the dock under them, in the theme's colours (AppTheme).
        setContentView(android.widget.LinearLayout(this).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(createSearchBar(), android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
            // The clock-and-weather cell (app.model.handlers.ActionHandler) under the search bar.
            app.model.handlers.ActionHandler.create(this@Launcher)?.let {
                addView(it, android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            addView(ScrollView(this@Launcher).apply { isFillViewport = true; addView(workspace) },
                android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(ch.android.launcher.BlurHotseat(this@Launcher, workspace),
                android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        launcherViewModel = ViewModelProvider(this)[LauncherViewModel::class.java]
        launcherViewModel.storeAppScheme() // the weather widget's taps read app_scheme (BaseWeatherWidget)
        launcherViewModel.addHomeScreenPopularAppsShortcuts.observe(this) { items ->
            model.addAndBindAddedWorkspaceItems(items.map { Pair<ItemInfo, Any?>(it, null) }, false)
            launcherViewModel.defaultPreferences.putBoolean("homescreen_popular_apps_added", true)
            launcherViewModel.addPlusOneApps()
        }
        initAppWizard()
        initPrompts()
        // The launcher's preloads: stale ad caches out, then the weather widget's ads, the wallpaper screen's app-open ad
        // and the search screen's hot words (once the sidebar intro is shown).
        launcherViewModel.clearAdsPreloadingCache()
        launcherViewModel.preLoadWidgetAdViews()
        launcherViewModel.loadWpAppOpenAd()
        launcherViewModel.preLoadHotwords()
        // First run: the onboarding (NewOnBoardingScreen) until it has finished once (is_on_boarding_complete).
        launcherViewModel.showSplashScreenLiveData.observe(this) {
            if (it) startActivity(Intent(this, com.welrovan.android.fenlerix.presentation.main.ui.onboarding.NewOnBoardingScreen::class.java))
        }
        launcherViewModel.showSplashScreenIfNeeded()
        app.consent3.ConsentManager.openOnFirstRun(this) // the consent layer, once, when a consent id is set
        sidebar.attach()
        model.initialize(this)
        model.startLoader()
        // The daily-wallpaper set: fetched, unzipped and given its home shortcut by the worker (daily, KEEP).
        com.android.launcher3.wallpaper.WallpaperDownloadWorker.runAt(applicationContext, 0)
    }

    /** The search widget at the top of the home screen (id workspace_search_bar), its bar in the search bar colour (AppTheme.SEARCH_BAR). */
    private fun createSearchBar(): View = ch.android.launcher.globalsearch.SearchWidget(this).apply {
        id = ch.android.launcher.R.id.workspace_search_bar
        AppTheme.getInstance(this@Launcher).bindBackground(getChildAt(0), AppTheme.SEARCH_BAR)
    }

    override fun bindAllApplications(apps: ArrayList<AppInfo>) {
        allApps = apps
        PlusOneAppUtils.updateAppPairList(apps)
        appsView.onAppsUpdated()
        launcherViewModel.updateAllAppsList(apps)
    }

    override fun bindWorkspace(items: List<ItemInfo>) {
        workspace.bindItems(items)
    }

    // ---- Favourite-apps wizard: the view model's wizard LiveData to the workspace and AppSelectionWizardDialog ----

    /** The layer over the workspace that floating views (FavoriteShortcutInfoView) are added to. */
    val dragLayer: android.widget.FrameLayout
        get() = findViewById<android.widget.FrameLayout>(android.R.id.content)!!

    private fun initAppWizard() {
        val vm = launcherViewModel
        if (vm.defaultHomeCompat == null) vm.defaultHomeCompat = app.launcher.helpers.LauncherUtils.sharedInstance
        vm.setWorkSpace(workspace)
        vm.setModelWriter(modelWriter)
        vm.getAddFavouriteShortcutData().observe(this) { addFavouriteShortcut(it) }
        vm.getRemoveShortcutData().observe(this) { title ->
            model.workspaceItems.filter { it.itemType == ItemInfo.ITEM_TYPE_SHORTCUT && it.title?.toString() == title }
                .forEach { modelWriter.deleteItemFromDatabase(it) }
        }
        vm.getRemoveItemFromHomeData().observe(this) {
            if (model.workspaceItems.contains(it.itemInfo)) modelWriter.deleteItemFromDatabase(it.itemInfo)
        }
        vm.getAddItemToHomeData().observe(this) {
            model.addAndBindAddedWorkspaceItems(listOf(Pair<ItemInfo, Any?>(it.itemInfo, null)), false)
        }
        vm.getAddItemToPlusOneData().observe(this) {
            model.addAndBindAddedWorkspaceItems(listOf(Pair<ItemInfo, Any?>(it.itemInfo, null)), true)
        }
        vm.getRemoveEmptyScreenData().observe(this) { workspace.stripEmptyScreens() }
        vm.getLaunchAppSelectionWizardData().observe(this) { data ->
            data?.let { com.android.launcher3.popup.AppWizardHelper.showWizardDialog(supportFragmentManager, it.second, it.third) }
        }
        // The favourite shortcut starts this activity with ACTION_FAVOURITE_APPS.
        addOnNewIntentListener { intent ->
            if (intent.action == ACTION_FAVOURITE_APPS) {
                vm.launchAppSelectionWizard(com.android.launcher3.popup.AppWizardHelper.APP_SELECTION_WIZARD, true)
            }
        }
    }

    /** Adds the "Favourite apps" shortcut on the first free home cell, then shows its hint once. */
    private fun addFavouriteShortcut(icon: android.graphics.Bitmap) {
        val vm = launcherViewModel
        val info = WorkspaceItemInfo().apply {
            title = vm.strShortcutFavorite
            iconBitmap = icon
            intent = android.content.Intent(this@Launcher, this@Launcher.javaClass).setAction(ACTION_FAVOURITE_APPS)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        model.addAndBindAddedWorkspaceItems(listOf(Pair<ItemInfo, Any?>(info, null)), false)
        vm.onShortcutAdded(vm.strShortcutFavorite)
        if (vm.checkIfFavouriteShortcutAnimationSupported()) {
            workspace.post {
                val screen = workspace.workspaceScreens[info.screenId]?.shortcutsAndWidgets ?: return@post
                (0 until screen.childCount).map { screen.getChildAt(it) }.firstOrNull { it.tag === info }
                    ?.let { com.android.launcher3.views.FavoriteShortcutInfoView.showAnimation(this, it) }
            }
        }
    }

    // ---- The daily wallpaper: its shortcut (WallpaperDownloadWorker) and the preview behind the pages (WallpaperActivity) ----

    /** Set once WallpaperActivity has put the next daily wallpaper behind the pages (id wallpaper_preview_home). */
    var shouldResetBackground = false

    /** The home screen's root is the preview layer that WallpaperActivity finds by id. */
    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.id = R.id.wallpaper_preview_home
    }

    /**
     * Adds a shortcut to [intent] on the first free home cell (of the plus-one page when [plusOneScreen]), unless one
     * with its title is there; the model gives it its id, and [rank] is kept on the item.
     */
    fun addShortCutWithRank(intent: Intent, title: String, icon: android.graphics.Bitmap?, id: Long,
                            plusOneScreen: Boolean, rank: Int) {
        val info = WorkspaceItemInfo().apply {
            this.title = title
            this.intent = intent
            this.rank = rank
            iconBitmap = icon
        }
        runOnUiThread { model.addAndBindAddedWorkspaceItems(listOf(Pair<ItemInfo, Any?>(info, null)), plusOneScreen) }
    }

    // ---- The prompts the view model posts: notification permission, review, in-app update; the day-change receiver ----

    private val notificationPermissionLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) {}

    private val dayChangedReceiver = object : DayChangedReceiver() {
        override fun onDayChanged() {
            launcherViewModel.updateDaysSinceInstall()
            if (launcherViewModel.defaultPreferences.getString("current_launcher_mode", "just_once") == "always") {
                launcherViewModel.updateDaysInPermanentMode()
            }
        }
    }

    private fun initPrompts() {
        val vm = launcherViewModel
        vm.showNotificationPermission.observe(this) { if (it) vm.checkAndShowNotificationPermission(notificationPermissionLauncher) }
        vm.showInAppReviewDialog.observe(this) { if (it) vm.requestForInAppReview("MinusOne") }
        vm.reviewInfo.observe(this) { vm.handleLaunchReviewFlow(vm.manager.launchReviewFlow(this, it), "MinusOne") }
        vm.showInAppReviewData.observe(this) {
            if (it) com.android.launcher3.inappreview.InAppReviewDialogFragment.getInstance("MinusOne")
                .show(supportFragmentManager, com.android.launcher3.inappreview.InAppReviewDialogFragment.TAG)
        }
        androidx.core.content.ContextCompat.registerReceiver(this, dayChangedReceiver, DayChangedReceiver.intentFilter,
            androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED)
        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(vm.installStateUpdatedListener)
        vm.startUpdateFlowData.observe(this) { appUpdateManager.startUpdateFlowForResult(it.appUpdateInfo, it.finalAppUpdateType, this, 667) }
        vm.appInstallStateData.observe(this) {
            if (it.installStatus() == com.google.android.play.core.install.model.InstallStatus.DOWNLOADED) {
                android.widget.Toast.makeText(this, R.string.update_downloaded, android.widget.Toast.LENGTH_LONG).show()
                appUpdateManager.completeUpdate()
            }
        }
    }

    /** Play's in-app update: checked on each resume against the remote-config versions; its flow answers 667; a downloaded update is installed. */
    lateinit var appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager

    override fun onResume() {
        super.onResume()
        // A new wallpaper (WallpaperActivity, the wallpaper screen): the preview goes and the blurred wallpaper reloads.
        if (shouldResetBackground) {
            shouldResetBackground = false
            findViewById<View>(R.id.wallpaper_preview_home)?.background = null
            app.actions.LauncherActionRunner(app.actions.LauncherDataStore.getInstance(this), 21).invoke()
        }
        launcherViewModel.checkAppUpdate(appUpdateManager)
    }

    /**
     * Back closes the topmost open floating view (AbstractFloatingView.onBackPressed) before the drawer or the sidebar;
     * with nothing open the home screen stays as it is.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (AbstractFloatingView.getTopOpenView(this)?.onBackPressed() != true && onBackPressedDispatcher.hasEnabledCallbacks())
            super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        launcherViewModel.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 766 && data?.getBooleanExtra("standalone_app_chosen", false) == true)
            startActivity(Intent(this, com.android.launcher3.standalone.StandaloneAppActivity::class.java))
    }

    override fun onDestroy() {
        unregisterReceiver(dayChangedReceiver)
        appUpdateManager.unregisterListener(launcherViewModel.installStateUpdatedListener)
        super.onDestroy()
    }

    // ---- App drawer (allapps): the installed apps by drawer tab, opened over the workspace by showAllApps() ----
    val appsView by lazy {
        com.android.launcher3.allapps.AllAppsContainerView(this) { allApps }
            .also { AppTheme.getInstance(this).bindBackground(it, AppTheme.DRAWER) }
    }
    private val allAppsBack by lazy {
        object : androidx.activity.OnBackPressedCallback(false) { override fun handleOnBackPressed() = hideAllApps() }
            .also { onBackPressedDispatcher.addCallback(this, it) }
    }
    val isAllAppsVisible: Boolean get() = appsView.parent != null

    fun showAllApps() {
        if (!isAllAppsVisible) dragLayer.addView(appsView)
        appsView.reloadTabs()
        allAppsBack.isEnabled = true
    }

    fun hideAllApps() {
        dragLayer.removeView(appsView)
        allAppsBack.isEnabled = false
    }

    // The icon long-press menu (app.popup): opened by a long-press on a workspace icon.

    /** Opens the menu of the long-pressed icon's item. */
    fun showShortcutMenu(icon: View): Boolean {
        val item = icon.tag as? ItemInfo ?: return false
        launcherViewModel.pushShortcutMenuEvent(item)
        ShortcutMenuView.show(this, icon, item)
        return true
    }

    /** Takes the item off the workspace: out of launcher.db when deleteFromDb, else only its view. */
    fun removeItem(v: View?, itemInfo: ItemInfo, deleteFromDb: Boolean): Boolean {
        if (deleteFromDb) modelWriter.deleteItemFromDatabase(itemInfo) else (v?.parent as? ViewGroup)?.removeView(v)
        return true
    }

    fun pushAnalyticsEvent(eventName: String, param: String?, param2: String?) =
        launcherViewModel.pushAnalyticsEvent(eventName, param, param2)

    /** The help pages, for the section of the item's menu. */
    fun launchHelpPage(itemInfo: ItemInfo) {
        launcherViewModel.onClickShortcutHelpPage(itemInfo)
        startHelpActivity(itemInfo)
    }

    fun launchHelpResetPage(itemInfo: ItemInfo) {
        launcherViewModel.onClickShortcutHelpResetPage(itemInfo)
        startHelpActivity(itemInfo)
    }

    private fun startHelpActivity(itemInfo: ItemInfo) {
        startActivityForResult(com.android.launcher3.help.page.HelpActivity.newIntent(this, launcherViewModel.getHelpSectionSource(itemInfo)), 766)
    }

    // ---- The sidebar (minus-one page) and its notch: com.android.launcher3.sidebar.LauncherSidebar ----
    val sidebar: com.android.launcher3.sidebar.LauncherSidebar by lazy { com.android.launcher3.sidebar.LauncherSidebar(this) }
    val mSlideProcessor: com.android.launcher3.sidebar.LauncherSidebar get() = sidebar
    var isSideBarDragging: Boolean
        get() = sidebar.notchDragging
        set(value) { sidebar.notchDragging = value }
    val topOffset_sidebar: Int get() = sidebar.topOffset
    val bottomOffset_sidebar: Int get() = sidebar.bottomOffset
    val notchPoint: android.graphics.Point? get() = sidebar.notchPoint
    fun fireSwipeRightEvent(source: String) = sidebar.fireSwipeRightEvent(source)
    fun getViewBounds(view: View): android.graphics.Rect = sidebar.getViewBounds(view)
    fun playHomeAnimation() = sidebar.playHomeAnimation()
    fun updateNotchVisibility() = sidebar.updateNotchVisibility()

    companion object {
        /** The favourite shortcut's action: open the favourite-apps wizard. */
        const val ACTION_FAVOURITE_APPS = "com.android.launcher3.action.FAVOURITE_APPS"

        /** The Launcher that the context is or wraps, else the running one (null when none was created). */
        @JvmStatic
        fun getLauncher(context: Context?): Launcher? {
            var c = context
            while (c != null) {
                if (c is Launcher) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            return context?.let { LauncherAppState.getInstance(it).launcher }
        }
    }
}
