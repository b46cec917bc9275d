package deeplink

import android.content.Context
import android.os.Bundle

/** Opens the deep link a notification carries. */
object ResultUtils {

    fun openDeeplink(context: Context, link: String, extras: Bundle?) =
        navigation.ResultUtils.openDeepLink(context, link, extras)
}
