package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.app.Service

/**
 * TimerService's system-broadcast receiver. Kind 0 listens for the screen going off (power
 * button) and kind 1 for a volume-key change; either press dismisses the ringing timer, as a
 * hardware key does for a phone alarm: the service stops, and its onDestroy silences it.
 */
class SyncBlock(private val service: Service, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> if (intent?.action == Intent.ACTION_SCREEN_OFF) service.stopSelf()
            else -> if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") service.stopSelf()
        }
    }
}
