package gestures

/** The home screen's gesture controller, as the object that builds handlers from their saved specs. */
typealias GestureHandlerFactory = GestureController
