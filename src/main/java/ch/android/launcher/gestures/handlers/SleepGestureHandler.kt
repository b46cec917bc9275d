package ch.android.launcher.gestures.handlers

import android.content.Context
import gestures.GestureHandler
import org.json.JSONObject

/** Turns the screen off; saved specs of the older sleep handlers (GestureHandlers) resolve to it. */
class SleepGestureHandler(context: Context, config: JSONObject?) : GestureHandler(context, config)
