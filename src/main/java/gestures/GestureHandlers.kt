package gestures

import android.content.Context
import app.launcher.helpers.LauncherUtils
import ch.android.launcher.gestures.handlers.NotificationsOpenGestureHandler
import ch.android.launcher.gestures.handlers.OpenSettingsGestureHandler
import ch.android.launcher.gestures.handlers.SleepGestureHandler
import ch.android.launcher.gestures.handlers.StartAppGestureHandler

/** Facts about the gesture handler classes. */
object GestureHandlers {
    /**
     * Class names of the per-method sleep handlers (screen timeout, device admin, accessibility)
     * that saved specs may still name; they now all resolve to [SleepGestureHandler].
     */
    @JvmStatic
    val legacySleepHandlerClasses: Set<String> = SleepGestureHandler::class.java.name.let { name ->
        setOf("${name}Timeout", "${name}DeviceAdmin", "${name}Accessibility")
    }

    /** The drawer's handler, built by name: it is left out while its class isn't in the build. */
    private const val OPEN_DRAWER = "ch.android.launcher.gestures.handlers.OpenDrawerGestureHandler"

    /**
     * The handlers a gesture can be given, as GestureSelectionDialog lists them; the blank one first
     * when [hasBlank]. Every handler here fits any gesture, swipe-up or not ([isSwipeUp]).
     */
    @JvmStatic
    fun getGestureHandlers(context: Context, isSwipeUp: Boolean, hasBlank: Boolean): List<GestureHandler> {
        val blank = FallbackGestureHandler(context, null)
        val drawer = LauncherUtils.createGestureHandler(context, OPEN_DRAWER, blank)
        return listOfNotNull(
            blank.takeIf { hasBlank },
            drawer.takeIf { it !== blank },
            NotificationsOpenGestureHandler(context, null),
            StartAppGestureHandler(context, null),
            OpenSettingsGestureHandler(context, null),
            SleepGestureHandler(context, null),
        ).filter { it.isAvailable() }
    }
}
