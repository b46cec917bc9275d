/*
 * Builds a segment with the given id that links back to prev and shares its channel.
 */
package l9

object h_2 : (Long, ChannelSegment<Any?>) -> ChannelSegment<Any?> {
    override fun invoke(id: Long, prev: ChannelSegment<Any?>): ChannelSegment<Any?> {
        return ChannelSegment(id, prev, prev.channel, 0)
    }
}
