package gestures.swipe

import ch.android.launcher.gestures.handlers.NotificationsOpenGestureHandler
import gestures.GestureController

/** Swipe down on the home screen; opens the notifications unless another handler is picked. */
class NotificationSwipeHandler(controller: GestureController) : PrefGesture(
    controller, "pref_gesture_swipe_down", NotificationsOpenGestureHandler(controller.launcher, null)
)
