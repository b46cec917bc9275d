package ch.android.launcher

import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import ch.android.launcher.views.LawnchairBackgroundView
import com.android.launcher3.Launcher
import com.android.launcher3.states.InternalStateHandler
import gestures.GestureController

/** The home screen: the manifest's HOME and LAUNCHER activity. */
class LawnchairLauncher : Launcher() {

    /** The home screen's gestures (swipes, double tap, long press, home press). */
    val gestureController by lazy { GestureController(this) }
    val gestureHandlerFactory: GestureController get() = gestureController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.actions.LauncherDataStore.getInstance(this).launcherHolder = android.support.v4.media.session.i_2(this)
        gestureController // made now, so that it hears home presses before any touch
        // A gesture shortcut (LawnchairShortcutActivity) hands its handler over in the intent.
        InternalStateHandler.handleCreate(this, intent)
        addOnNewIntentListener { InternalStateHandler.handleNewIntent(this, it, true) }
        // The blurred wallpaper (pref_imgWallpaper) goes behind everything the launcher shows.
        findViewById<ViewGroup>(android.R.id.content)?.addView(
            LawnchairBackgroundView(this).apply { id = R.id.background_view }, 0,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** The launcher's background layer (id background_view). */
    val backgroundView: LawnchairBackgroundView?
        get() = findViewById(R.id.background_view)

    override fun onDestroy() {
        val store = app.actions.LauncherDataStore.getInstance(this)
        if (store.launcherHolder?.b === this) store.launcherHolder = null
        super.onDestroy()
    }

    companion object {
        /** Set while a restart of the launcher is queued; a recreate then waits for it. */
        @JvmStatic
        var pendingRestart = false
    }

    /** Where the pages were scrolled when the touch went down. */
    private var downScrollY = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val pages = workspace.parent as android.view.View
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downScrollY = pages.scrollY
        if (!gestureController.onTouchEvent(ev)) return super.dispatchTouchEvent(ev)
        // A touch the gesture controller takes (a swipe): the views get a cancel instead, and the pages go back where they were.
        super.dispatchTouchEvent(MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_CANCEL })
        pages.scrollTo(0, downScrollY)
        return true
    }
}
