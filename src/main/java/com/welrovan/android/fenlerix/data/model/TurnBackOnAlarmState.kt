package com.welrovan.android.fenlerix.data.model

/**
 * What the card under a repeating alarm in the list offers (TurnBackOnNotifier): when the alarm was
 * just turned off, to turn it back on from its next ring after the upcoming one; when it is on, the
 * date of its next ring.
 */
enum class TurnBackOnAlarmState {
    SHOW_TURN_BACK_ON,
    SHOW_NEXT_ALARM_RING
}
