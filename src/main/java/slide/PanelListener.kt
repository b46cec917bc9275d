package slide

/** Told how a sliding panel moves: its progress (0 in place, 1 gone) and when it opened or closed. */
interface PanelListener {
    fun onSlideStateChanged(state: Int)
    fun onSlideChange(percent: Float)
    fun onSlideOpened()
    fun onSlideClosed()
}
