/*
 * Registers the receive clause of a select on a BufferedChannel. Each pass claims the next receive
 * slot, finds that slot's segment and tries to take an element. The loop repeats until the select
 * is completed, the waiter suspends or the channel is seen closed.
 */
package l9

import kotlinx.coroutines.Waiter
import kotlinx.coroutines.selects.SelectInstance

// Registers a select clause that receives from the channel
object c_2 : (BufferedChannel<Any?>, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(curUdp: BufferedChannel<Any?>, etEmail: SelectInstance<*>, etPassword: Any?) {
        var segment = curUdp.receiveSegment.value
        while (true) {

            if (curUdp.isClosedForReceive) {
                etEmail.selectInRegistrationPhase(CHANNEL_CLOSED)
                return
            }

            // Each pass claims its own slot. For example, counter 70 with a segment size of 32
            // gives segment 2, cell 6.
            val counter = curUdp.receivers.getAndIncrement()
            val id = counter / SEGMENT_SIZE
            val i = (counter % SEGMENT_SIZE).toInt()

            if (segment.id != id) {
                // On null, the loop starts over and claims a fresh slot.
                segment = curUdp.findSegmentReceive(id, segment)
                    ?: continue
            }
            when (val result = curUdp.updateCellReceive(segment, i, counter, etEmail)) {
                SUSPEND -> {
                    (etEmail as? Waiter)?.invokeOnCancellation(segment, i)
                    return
                }
                FAILED -> {
                    // Earlier segments are cleaned only when senders have already moved past this
                    // slot.
                    if (counter < curUdp.sendersCounter) segment.cleanPrev()
                    continue
                }
                SUSPEND_NO_WAITER -> error("unexpected")
                else -> {
                    segment.cleanPrev()
                    etEmail.selectInRegistrationPhase(result)
                    return
                }
            }
        }
    }
}
