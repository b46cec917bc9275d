package com.android.launcher3.sidebar

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.actions.PreferenceChangeListener
import app.connectivity.CommonUtils
import app.fenlerix.main.ClockMainView
import app.perf.AppSearchUtils
import ch.android.launcher.instructions.sidebar_intro.SidebarIntroActivity
import com.android.launcher3.ItemInfo
import com.android.launcher3.Launcher
import com.android.launcher3.R
import com.android.launcher3.Utilities
import com.android.launcher3.WorkspaceItemInfo
import com.android.launcher3.notch.NotchManagerImpl
import com.android.launcher3.notch.NotchState
import com.welrovan.android.sidebar.OverlayServiceListener
import com.welrovan.android.sidebar.SidebarHost
import com.welrovan.android.sidebar.SidebarView
import com.welrovan.android.sidebar.SlidingOverlay

/**
 * The home screen's sidebar (minus-one page): the clock app ([ClockMainView]) in a
 * [SlidingOverlay] window that slides in from the left. A rightward drag that starts at the
 * home screen's left edge ([SidebarEdgeLayer]) or a tap on the notch opens it; a leftward drag or
 * fling on it ([SidebarPage]) or Back closes it. Its open fraction moves the home screen, hides the
 * notch while open, and a user's open counts as a sidebar swipe (in-app rating, notification
 * permission). The deep links `fenlerix://minusone` and
 * `media://minus_one?feature_type=fenlerix&tab=...` open it (the clock view picks the tab).
 */
class LauncherSidebar(private val launcher: Launcher) : SidebarHost, OverlayServiceListener {

    /** The sidebar's small picture: the notch's content, and the intro's snapshot of it. */
    val thumbnailView: View = ImageView(launcher).apply {
        id = R.id.sidebar_thumbnail
        setImageResource(R.drawable.sidebar_notch_thumbnail)
        scaleType = ImageView.ScaleType.FIT_XY
        contentDescription = launcher.getString(R.string.sidebar_notch_description)
        layoutParams = FrameLayout.LayoutParams(Utilities.dpToPx(THUMBNAIL_WIDTH_DP), Utilities.dpToPx(THUMBNAIL_HEIGHT_DP))
    }

    /** The clock app shown in the sidebar. */
    val clockView: SidebarView by lazy { ClockMainView(ContextThemeWrapper(launcher, R.style.ClockMainTheme)) }

    private val page by lazy { SidebarPage(launcher, this, clockView) }
    private var overlay: SlidingOverlay? = null
    private var pendingOpen = false
    private var humanAction = false

    var notch: NotchManagerImpl? = null
        private set
    private var notchContainer: FrameLayout? = null

    /** The sidebar's open fraction as the home screen last saw it, 0 closed to 1 open. */
    var progress = 0f
        private set

    /** Whether the sidebar is open (it finished opening and has not closed since). */
    var isOpen = false
        private set

    /** Set while the notch is dragged after a long press; its end saves where the notch is. */
    var notchDragging = false
        set(value) {
            val ended = field && !value
            field = value
            if (ended) saveNotchPosition()
        }

    /** The notch's drag bounds: below the status bar and above the dock. */
    val topOffset: Int get() = Utilities.dpToPx(NOTCH_TOP_OFFSET_DP)
    val bottomOffset: Int get() = Utilities.dpToPx(NOTCH_BOTTOM_OFFSET_DP) + thumbnailView.height

    val notchPoint: Point? get() = notch?.getNotchPoint()

    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (clockView.canProcessBack()) clockView.onBackPressed() else closeSidebar()
        }
    }

    private val notchPrefListener = object : PreferenceChangeListener {
        override fun onValueChanged(key: String, prefs: app.actions.LauncherDataStore, force: Boolean) = updateNotchVisibility()
    }

    /**
     * Wraps the home screen's content in the edge layer with the notch, creates the sidebar,
     * follows the launcher's lifecycle, Back and its deep links. Called once from onCreate, after
     * setContentView.
     */
    fun attach() {
        val content = launcher.findViewById<ViewGroup>(android.R.id.content)!!
        val home = content.getChildAt(0)
        content.removeView(home)
        val layer = SidebarEdgeLayer(launcher, this)
        layer.addView(home, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val container = FrameLayout(launcher).apply { id = R.id.container_notch }
        layer.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.START or Gravity.TOP).apply { topMargin = Utilities.dpToPx(NOTCH_DEFAULT_TOP_DP) })
        content.addView(layer, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        notchContainer = container

        com.android.launcher3.LauncherAppState.getInstance(launcher).setLauncher(launcher)
        clockView.setSidebarHost(this)
        notch = NotchManagerImpl(launcher).also { it.setupNotch() }
        AppSearchUtils.getLauncherDataStore(launcher).addOnPreferenceChangeListener(NOTCH_ENABLED_KEY, notchPrefListener)
        restoreNotchPosition()

        launcher.onBackPressedDispatcher.addCallback(launcher, backCallback)
        launcher.addOnNewIntentListener { handleIntent(it) }
        launcher.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = clockView.onActivityResume()
            override fun onPause(owner: LifecycleOwner) = clockView.onActivityPause()
            override fun onStop(owner: LifecycleOwner) = clockView.onActivityStop()
            override fun onDestroy(owner: LifecycleOwner) {
                AppSearchUtils.getLauncherDataStore(launcher).removeOnPreferenceChangeListener(NOTCH_ENABLED_KEY, notchPrefListener)
                clockView.onActivityDestroy()
                overlay?.clear()
            }
        })
        handleIntent(launcher.intent)
        // The overlay window needs the launcher window's token, which exists once it is attached.
        launcher.window.decorView.post { createOverlay() }
    }

    private fun createOverlay() {
        val token = launcher.window.decorView.windowToken ?: return
        if (launcher.isFinishing || overlay != null) return
        overlay = SlidingOverlay(launcher).also {
            it.setOverlayServiceListener(this)
            it.setSideBarView(page, token)
        }
        showIntroOnFirstUse()
        if (pendingOpen) {
            pendingOpen = false
            // Its window is added now; it opens once the window is laid out.
            page.post { overlay?.switch_(false) }
        }
    }

    /**
     * The sidebar intro shows once, on the home screen's first start; when it has gone, the home
     * screen places its first apps (which wait for `sidebar_intro_shown`).
     */
    private fun showIntroOnFirstUse() {
        if (Utilities.getPrefs(launcher).getBoolean(INTRO_SHOWN_KEY, false)) return
        launcher.lifecycleScope.launch {
            events.EventBus.events.first { it === introevents.IntroClosedEvent.INSTANCE }
            if (Utilities.getPrefs(launcher).getBoolean(INTRO_SHOWN_KEY, false)) {
                launcher.launcherViewModel.markSidebarIntroFinished()
            }
        }
        showIntroductionScreen()
    }

    /** Opens the sidebar for its deep links; true when the intent was one. */
    fun handleIntent(intent: Intent?): Boolean {
        val link = intent?.data ?: return false
        val isSidebarLink = (link.scheme == "fenlerix" && link.host == "minusone") ||
            (link.scheme == "media" && link.host == "minus_one" &&
                (link.getQueryParameter("feature_type") ?: FEATURE_TYPE) == FEATURE_TYPE)
        if (!isSidebarLink) return false
        CommonUtils.trackEvent("MinusOne_DeepLink_Opened", link.getQueryParameter("tab"), intent.getStringExtra("source"))
        open(animate = false, human = false)
        return true
    }

    /** Opens the sidebar (the notch's tap). */
    fun showSideBar() = open(animate = true, human = true)

    fun open(animate: Boolean, human: Boolean) {
        val overlay = overlay
        if (overlay == null) {
            pendingOpen = true
            return
        }
        if (human) markHumanAction()
        overlay.switch_(animate)
    }

    // ---- The edge drag (SidebarEdgeLayer) ----

    fun onEdgeDragStart() {
        overlay?.stopAnimation()
    }

    fun onEdgeDrag(fraction: Float) {
        val overlay = overlay ?: return
        val p = fraction.coerceIn(0f, 1f)
        overlay.moveByPercent(p)
        onSidebarMove(p)
    }

    fun onEdgeDragEnd(velocityX: Int) {
        val overlay = overlay ?: return
        fireSwipeRightEvent("swipe")
        overlay.onScrollInteractionEnd(velocityX)
    }

    /** Passes a touch on the open sidebar to the overlay, which follows it and closes or stays open. */
    fun dragOpenSidebar(event: MotionEvent) {
        overlay?.touchEvent(event)
    }

    fun fireSwipeRightEvent(source: String) {
        CommonUtils.trackEvent("Homescreen_Swipe_Right", source)
    }

    /** The view's bounds in the launcher window. */
    fun getViewBounds(view: View): Rect {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** The home screen fades back in (after the sidebar intro). */
    fun playHomeAnimation() {
        val home = notchContainer?.parent as? View ?: return
        home.alpha = 0f
        home.animate().alpha(1f).setDuration(HOME_ANIMATION_DURATION).start()
    }

    fun updateNotchVisibility() {
        notch?.updateNotchVisibility()
    }

    private fun saveNotchPosition() {
        val container = notchContainer ?: return
        Utilities.getPrefs(launcher).edit().putFloat(NOTCH_POSITION_KEY, container.y).apply()
    }

    private fun restoreNotchPosition() {
        val saved = Utilities.getPrefs(launcher).getFloat(NOTCH_POSITION_KEY, -1f)
        val container = notchContainer ?: return
        if (saved < 0f) return
        container.translationY = saved - (container.layoutParams as FrameLayout.LayoutParams).topMargin
    }

    // ---- OverlayServiceListener: the overlay's progress reaches the home screen ----

    override fun markHumanAction() {
        humanAction = true
    }

    override fun onSidebarMove(progress: Float) {
        val wasClosed = this.progress <= 0f
        this.progress = progress
        val home = notchContainer?.parent as? ViewGroup ?: return
        val content = home.getChildAt(0) ?: return
        content.translationX = progress * home.width * HOME_SHIFT
        content.alpha = 1f - progress * HOME_FADE
        if (wasClosed && progress > 0f) notch?.updateState(NotchState.HIDDEN)
    }

    override fun reset() {
        isOpen = false
        humanAction = false
        backCallback.isEnabled = false
        notch?.updateState(NotchState.SHOWN)
    }

    override fun switch_() {
        if (isOpen) return
        isOpen = true
        clockView.onSidebarResume()
        backCallback.isEnabled = true
        if (humanAction) {
            humanAction = false
            launcher.launcherViewModel.runSwipeCountBasedOperations()
        }
    }

    // ---- SidebarHost: what the clock view asks of the home screen ----

    override fun activity(): AppCompatActivity = launcher

    override fun getSearchProvider(): String =
        Utilities.getPrefs(launcher).getString("pref_globalSearchProvider", "") ?: ""

    override fun addCustomShortcut(intent: Intent, label: String, icon: Bitmap, uniqueId: Long, rank: Int) {
        val info = WorkspaceItemInfo().apply {
            title = label
            iconBitmap = icon
            this.intent = intent
        }
        launcher.model.addAndBindAddedWorkspaceItems(listOf(Pair<ItemInfo, Any?>(info, null)), false)
    }

    override fun removeCustomShortcut(filter: SidebarHost.Filter) {
        launcher.model.workspaceItems
            .filter { it is WorkspaceItemInfo && it.intent != null && filter.matches(it.intent, it.id.toLong()) }
            .forEach { launcher.modelWriter.deleteItemFromDatabase(it) }
    }

    override fun closeSidebar() {
        val overlay = overlay ?: return
        pendingOpen = false
        overlay.setToCloseTouchX()
        overlay.reset()
    }

    override fun showSidebar() = showSideBar()

    override fun isAppsDrawerOpen(): Boolean = false

    override fun isDefaultHome(): Boolean = app.actions.HomeChooser.hasOtherPreferredHome(launcher).not()

    override fun isSidebarVisible(): Boolean = isOpen

    override fun openAboutUsScreen() {
        launcher.startActivityForResult(Intent().setClassName(launcher, "ch.android.launcher.settings.ui.CustomAboutActivity"), 765)
    }

    override fun openFiveStarRatingDialog() {
        launcher.launcherViewModel.markFiveStarRatingShown()
    }

    override fun openInAppRatingPrompt() {
        launcher.launcherViewModel.launchInAppReview("sidebar")
    }

    override fun openInAppRatingPromptForAllUsers() {
        launcher.launcherViewModel.requestForInAppReview("sidebar")
    }

    override fun openRateUsDialog(rateUsSource: String) {
        launcher.launcherViewModel.requestForInAppReview(rateUsSource)
    }

    override fun openSearchScreen(searchSource: String, view: View, icon: Drawable?) {
        launcher.startActivity(Intent(Intent.ACTION_WEB_SEARCH).putExtra("source", searchSource))
    }

    override fun removeWidget() {
        // This home screen has no sidebar widget to take off.
    }

    override fun sendToService(event: MotionEvent) = dragOpenSidebar(event)

    override fun showIntroductionScreen() {
        launcher.startActivity(Intent(launcher, SidebarIntroActivity::class.java)
            .putExtra("EXTRA_Y_CORD", notchPoint?.x ?: 0))
    }

    override fun updateBadge(label: String, notificationCount: Int) {
        // The home screen's icons show no badges.
    }

    override fun enableWidgetIfAllowed() {
        // This home screen has no sidebar widget.
    }

    companion object {
        const val FEATURE_TYPE = "fenlerix"
        const val NOTCH_ENABLED_KEY = "pref_notchEnabled"
        const val NOTCH_POSITION_KEY = "pref_notchPositionY"
        const val INTRO_SHOWN_KEY = "sidebar_intro_shown"
        private const val THUMBNAIL_WIDTH_DP = 24
        private const val THUMBNAIL_HEIGHT_DP = 64
        private const val NOTCH_DEFAULT_TOP_DP = 120
        private const val NOTCH_TOP_OFFSET_DP = 48
        private const val NOTCH_BOTTOM_OFFSET_DP = 96
        private const val HOME_SHIFT = 0.25f
        private const val HOME_FADE = 0.5f
        private const val HOME_ANIMATION_DURATION = 300L
    }
}
