package app.server.time

import com.android.systemui.shared.system.ActivityManagerWrapper
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver

// The rest of TimeFetchTask: its kinds 1, 2 and the default (other values than 0 to 3: the web view cleanup), which
// need classes the build lacks.
class TimeFetchTask(val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0, 3 -> {} // TimeFetchTask.kt
            1 -> performRecentsAnimation()
            2 -> scheduleAlarmReceiver()
            else -> cleanupWebManager()
        }
    }

    private fun performRecentsAnimation() {
        RecentsActivity.isRunning
        ActivityManagerWrapper.getInstance().cancelRecentsAnimation(true)
    }

    private fun scheduleAlarmReceiver() {
        AlarmManagerSchedulerBroadcastReceiver.a
    }

    private fun cleanupWebManager() {
        // The view is destroyed before its reference is dropped.
        WebConsentManager.webView?.onDestroy()
        WebConsentManager.webView = null
    }
}
