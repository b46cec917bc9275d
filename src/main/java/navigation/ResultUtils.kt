package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Opens the app's deep links (e.g. "media://minus_one?feature_type=fenlerix&tab=Timer") with extras. */
object ResultUtils {

    /**
     * Starts the activity that handles [link], passing [extras] along; a new task is used because
     * callers include widgets, overlays and notifications that have no activity of their own.
     */
    @JvmStatic
    fun openDeepLink(context: Context, link: String, extras: Bundle?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (extras != null) {
            intent.putExtras(extras)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun openUri(context: Context, uri: String, extras: Bundle?) = openDeepLink(context, uri, extras)
}
