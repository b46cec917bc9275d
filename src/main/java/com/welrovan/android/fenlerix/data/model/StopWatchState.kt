package com.welrovan.android.fenlerix.data.model

/**
 * States of the stopwatch tab: started, paused (kept across restarts by the pause prefs),
 * resumed after a pause, and reset to zero.
 */
enum class StopWatchState {
    START,
    PAUSE,
    RESUME,
    RESET,
}
