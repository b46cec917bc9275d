/*
 * Restores scheduled alarms after a boot, a locked boot or an app update. The receiver ignores
 * every other action, fetches the alarm scheduler from the app component, keeps the broadcast
 * pending with goAsync and runs the restore on an IO coroutine.
 */
package com.welrovan.android.fenlerix.receiver

import alarm.AlarmScheduler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm3.bootAlarmRestoreSuspend
import components.DataComponent
import util.android.ComponentLocator
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * After a reboot (or an app update) AlarmManager has forgotten the alarms: schedule the next one
 * again (app/alarm3 bootAlarmRestoreSuspend). [job] completes when that is done.
 */
class BootCompletedReceiver : BroadcastReceiver() {

    lateinit var alarmController: AlarmScheduler

    @JvmField
    var job: CompletableDeferred<Unit>? = null

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Any other action returns before goAsync, so no pending result is left open.
        if (action != Intent.ACTION_BOOT_COMPLETED && action != Intent.ACTION_LOCKED_BOOT_COMPLETED &&
            action != Intent.ACTION_MY_PACKAGE_REPLACED
        ) return
        // The scheduler is looked up only when this receiver instance has none yet.
        if (!::alarmController.isInitialized) {
            alarmController = (ComponentLocator.getAppComponent(context) as DataComponent).alarmScheduler()
        }
        val pending = goAsync()
        job = CompletableDeferred()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                bootAlarmRestoreSuspend()
            } finally {
                // In finally, so the pending broadcast is released even if the restore throws.
                pending.finish()
            }
        }
    }
}
