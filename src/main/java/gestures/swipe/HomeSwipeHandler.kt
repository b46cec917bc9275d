package gestures.swipe

import gestures.GestureController

/** A home press while the home screen is in front; does nothing unless a handler is picked. */
class HomeSwipeHandler(controller: GestureController) :
    PrefGesture(controller, "pref_gesture_press_home", controller.blankGestureHandler)
