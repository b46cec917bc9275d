package gestures.swipe

import gestures.GestureController

/** Long press on the home screen; does nothing more than the pressed view unless a handler is picked. */
class OverviewSwipeHandler(controller: GestureController) :
    PrefGesture(controller, "pref_gesture_long_press", controller.blankGestureHandler)
