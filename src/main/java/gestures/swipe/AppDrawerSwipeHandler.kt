package gestures.swipe

import gestures.GestureController

/** Swipe up on the home screen; opens the app drawer unless another handler is picked. */
class AppDrawerSwipeHandler(controller: GestureController) : PrefGesture(
    controller, "pref_gesture_swipe_up",
    controller.createDefaultHandler("ch.android.launcher.gestures.handlers.OpenDrawerGestureHandler")
)
