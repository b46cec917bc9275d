package slide

/**
 * How a sliding panel behaves: the way it leaves ([position]), how far (fraction of its size) or
 * how fast (px/s) a swipe must go to send it away, and who is told ([listener]).
 */
class PanelConfig {
    var position: SlideDirection = SlideDirection.LEFT
    var distanceThreshold: Float = 0.25f
    var velocityThreshold: Float = 1000f
    var listener: PanelListener? = null
}
