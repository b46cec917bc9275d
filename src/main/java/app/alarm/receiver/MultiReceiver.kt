package app.alarm.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The alarm screens' part of the grab-bag receiver ch.android.launcher.iconpack.MultiReceiver
 * (whose other kinds need the launcher): [type] 15 closes the ringing screen [target] (a
 * FullScreenAlertActivity) on the "dismiss_activity" broadcast of the post-dismiss screen.
 */
class MultiReceiver(@JvmField var target: Any?, @JvmField val type: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (type) {
            15 -> (target as Activity).finish()
        }
    }
}
