package ch.android.launcher.iconpack

import android.app.Service
import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Main-thread handler for a ringing service's auto-dismiss: message 1000 (sent with the delay of
 * the auto-dismiss setting) stops the service, whose onDestroy silences it. The kind is kept for the
 * caller's bookkeeping (TimerService passes 2).
 */
class DismissHandler(private val service: Service, looper: Looper, val kind: Int) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == DISMISS) {
            service.stopSelf()
        } else {
            super.handleMessage(msg)
        }
    }

    companion object {
        const val DISMISS = 1000
    }
}
