package slide

/** The way a [slidepanel.SlidingPanelLayout]'s content leaves the screen when it is swiped away. */
enum class SlideDirection {
    LEFT, RIGHT, TOP, BOTTOM;

    val isHorizontal: Boolean get() = this == LEFT || this == RIGHT
}
