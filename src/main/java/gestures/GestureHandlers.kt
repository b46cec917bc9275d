package gestures

import ch.android.launcher.gestures.handlers.SleepGestureHandler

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
}
