package gestures

import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import app.launcher.helpers.LauncherUtils
import app.perf.AppSearchUtils
import ch.android.launcher.LawnchairLauncher
import gestures.swipe.AppDrawerSwipeHandler
import gestures.swipe.DefaultSwipeHandler
import gestures.swipe.HomeSwipeHandler
import gestures.swipe.NotificationSwipeHandler
import gestures.swipe.OverviewSwipeHandler
import kotlin.math.abs
import kotlin.properties.ReadOnlyProperty

/**
 * The home screen's gestures: it watches the launcher's touches (swipe up, swipe down, double tap,
 * long press) and home presses, and runs the handler that the gesture's preference names (a handler
 * spec saved by GestureSelectionDialog), or the gesture's default.
 */
class GestureController(val launcher: LawnchairLauncher) : GestureDetector.SimpleOnGestureListener() {

    /** The handler that does nothing: unset gestures and handlers that fail to load end here. */
    val blankGestureHandler = FallbackGestureHandler(launcher, null)
    val defaultHandler: GestureHandler get() = blankGestureHandler

    val homeSwipeHandler by lazy { HandlerFactory(this, 0)() as HomeSwipeHandler }
    val appDrawerSwipeHandler by lazy { HandlerFactory(this, 1)() as AppDrawerSwipeHandler }
    val gesturePrefs by lazy { HandlerFactory(this, 2)() as GesturePrefs }
    val notificationSwipeHandler by lazy { HandlerFactory(this, 3)() as NotificationSwipeHandler }
    val overviewSwipeHandler by lazy { HandlerFactory(this, 4)() as OverviewSwipeHandler }
    val defaultSwipeHandler by lazy { HandlerFactory(this, 5)() as DefaultSwipeHandler }

    private val detector = GestureDetector(launcher, this)
    private val touchSlop = ViewConfiguration.get(launcher).scaledTouchSlop

    init {
        // A home press while the home screen is already in front arrives as a new HOME intent.
        launcher.addOnNewIntentListener { intent ->
            if (intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_HOME)
                && intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT == 0) {
                homeSwipeHandler.onEvent()
            }
        }
    }

    /** Takes every touch of the launcher's window; true when it is taken by a gesture (a swipe or a double tap). */
    fun onTouchEvent(ev: MotionEvent): Boolean = detector.onTouchEvent(ev)

    override fun onDoubleTap(e: MotionEvent): Boolean {
        defaultSwipeHandler.onEvent()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        overviewSwipeHandler.onEvent()
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        val dy = e2.y - e1.y
        // Only a mainly vertical fling that moved past the touch slop is a swipe.
        if (abs(dy) <= touchSlop || abs(dy) < abs(e2.x - e1.x)) return false
        if (dy < 0) appDrawerSwipeHandler.onEvent() else notificationSwipeHandler.onEvent()
        return true
    }

    /** Builds the handler a saved spec names ({"class":..,"config":..} or a class name), else the blank one. */
    fun createGestureHandler(jsonString: String): GestureHandler =
        LauncherUtils.createGestureHandler(launcher, jsonString, blankGestureHandler)

    /** The handler stored under [key], read on each access, or [defaultValue] while the key is unset. */
    fun createHandlerPref(key: String, defaultValue: GestureHandler): ReadOnlyProperty<Any?, GestureHandler> =
        ReadOnlyProperty { _, _ ->
            AppSearchUtils.getPreferences(launcher).sharedPrefs.getString(key, null)
                ?.let { createGestureHandler(it) } ?: defaultValue
        }

    /** The handler class that a gesture without a saved handler runs (the blank one when it isn't built in). */
    fun createDefaultHandler(className: String): GestureHandler = createGestureHandler(className)
}
