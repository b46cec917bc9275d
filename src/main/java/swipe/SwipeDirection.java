package swipe;

/**
 * The edge or axis a slide-to-dismiss panel is dragged from or along (drawer.EdgeSwitchMap maps it
 * to the panel's drag mode).
 */
public enum SwipeDirection {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    VERTICAL,
    HORIZONTAL
}
