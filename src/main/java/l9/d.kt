/*
 * Wraps a raw received value in a ChannelResult. The CHANNEL_CLOSED marker becomes a Closed result
 * that carries the channel's close cause.
 */
package l9

object d : (BufferedChannel<Any?>, Any?, Any?) -> Any? {

    override fun invoke(curUdp: BufferedChannel<Any?>, ignoredParam: Any?, userPassword: Any?): Any? =
        ChannelResult<Any?>(
            if (userPassword === CHANNEL_CLOSED)
                ChannelResult.Closed(curUdp.closeCause)
            else {
                userPassword
            }
        )
}
