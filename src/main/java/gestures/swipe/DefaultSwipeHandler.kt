package gestures.swipe

import gestures.GestureController

/** Double tap on the home screen; does nothing unless a handler is picked. */
class DefaultSwipeHandler(controller: GestureController) :
    PrefGesture(controller, "pref_gesture_double_tap", controller.blankGestureHandler)
