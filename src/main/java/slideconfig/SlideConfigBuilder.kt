package slideconfig

import slide.PanelConfig

/**
 * Builds a sliding panel's [PanelConfig]; [sensitivity] (1 to 10) scales the speed a swipe
 * needs to send the panel away, higher being easier.
 */
class SlideConfigBuilder(private val sensitivity: Int) {
    val config: Any
        get() = PanelConfig().apply {
            velocityThreshold = BASE_VELOCITY * (11 - sensitivity.coerceIn(1, 10)) / 5f
        }

    private companion object {
        const val BASE_VELOCITY = 1000f
    }
}
