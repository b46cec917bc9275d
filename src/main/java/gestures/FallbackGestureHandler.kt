package gestures

import android.content.Context
import ch.android.launcher.R
import org.json.JSONObject

/** The handler a gesture gets when its saved one is missing, unknown or unavailable: it does nothing. */
class FallbackGestureHandler(context: Context, config: JSONObject?) : GestureHandler(context, config) {
    override val displayName: String get() = context.getString(R.string.gesture_action_none)
}
