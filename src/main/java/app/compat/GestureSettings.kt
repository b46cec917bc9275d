/*
 * Holds an enabled flag and an optional input handle, while fullGestureMode reads and writes
 * through one ChannelHolder that every instance shares.
 */
package app.compat

import app.actions.ChannelHolder

class GestureSettings {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var inputHandle: InputHandle? = null

    var fullGestureMode: Boolean by FULL_GESTURE_MODE_DELEGATE

    companion object {
        val FULL_GESTURE_MODE_DELEGATE = ChannelHolder(5, 0)
    }
}
