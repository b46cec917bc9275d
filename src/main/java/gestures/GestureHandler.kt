package gestures

import android.content.Context
import android.content.Intent
import android.view.View
import org.json.JSONObject

/**
 * What a launcher gesture does. Each handler class has a (Context, JSONObject?) constructor, so that
 * LauncherUtils.createGestureHandler can build it from the spec that [toString] saves:
 * `{"class": <class name>, "config": <config, if any>}`.
 */
abstract class GestureHandler(
    val context: Context,
    val config: JSONObject?,
    /** An activity that sets the handler up before it is saved, or null when it needs none. */
    val configIntent: Intent? = null,
) {

    /** The name the gesture picker lists the handler under. */
    open val displayName: String get() = javaClass.simpleName.removeSuffix("GestureHandler")

    /** False when the handler cannot run on this device; the fallback handler is used instead. */
    open fun isAvailable(): Boolean = true

    /** Takes the result of [configIntent]. */
    open fun onConfigResult(data: Intent?) {}

    /** Runs the handler for a gesture made on the home screen of [controller] (over [view], if any). */
    open fun onGestureTrigger(controller: GestureController, view: View? = null) {}

    /** Called when the home screen that holds the handler goes away. */
    open fun onDestroy() {}

    override fun toString(): String {
        val spec = JSONObject().put("class", javaClass.name)
        if (config != null) spec.put("config", config)
        return spec.toString()
    }
}
