package gestures

/** The gesture handler, under the name its destroy callback and the overscroll handler use. */
typealias LifecycleTarget = GestureHandler
