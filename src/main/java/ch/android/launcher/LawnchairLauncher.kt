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

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureController.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
