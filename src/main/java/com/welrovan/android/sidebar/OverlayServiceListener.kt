package com.welrovan.android.sidebar

/**
 * What the [SlidingOverlay] tells its owner (the home screen): how far it is open, that it
 * opened ([switch_]) or closed ([reset]), and that the next of these comes from the user's own
 * gesture or key ([markHumanAction]).
 */
interface OverlayServiceListener {
    fun markHumanAction()

    /** Open fraction, 0 closed to 1 fully open. */
    fun onSidebarMove(progress: Float)

    /** The overlay closed. */
    fun reset()

    /** The overlay opened. */
    fun switch_()
}
