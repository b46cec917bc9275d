package util

import android.content.Context
import android.os.Bundle

/** Forwards a notification click to the deep link it was meant for. */
object ResultUtils {

    fun forwardThroughDeepLinking(context: Context, destination: String, extras: Bundle?) =
        navigation.ResultUtils.openDeepLink(context, destination, extras)
}
