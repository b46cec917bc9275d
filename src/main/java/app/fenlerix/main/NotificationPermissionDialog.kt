package app.fenlerix.main

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import app.clock.onboarding.SettingsAnalyticsViewModel
import ch.android.launcher.R

/**
 * The clock's ask before the notification permission (ShowNotificationDialogCoroutine shows it with
 * the tab title as "from"). Continue logs the tap and sends "NotificationPermissionResult", which
 * the clock view's NotificationPermissionListener turns into the permission request.
 */
class NotificationPermissionDialog : DialogFragment() {

    @JvmField
    var viewModel: SettingsAnalyticsViewModel? = null

    @JvmField
    var from: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel = ViewModelProvider(this).get(SettingsAnalyticsViewModel::class.java)
        from = arguments?.getString("from")
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.rec_notification_title)
            .setMessage(R.string.rec_notification_text)
            .setPositiveButton(R.string.clock_permission_continue) { _, _ -> onContinue() }
            .setNegativeButton(R.string.not_now, null)
            .create()
    }

    private fun onContinue() {
        val event = when (from) {
            "Alarm" -> "MinusOne_Alarm_NotificationPermissionRequest_Continue_Clicked"
            "Timer" -> "MinusOne_Timer_NotificationPermissionRequest_Continue_Clicked"
            else -> ""
        }
        viewModel?.let { SettingsAnalyticsViewModel.`logEvent$default`(it, event) }
        setFragmentResult("NotificationPermissionResult", Bundle())
        dismiss()
    }

    companion object {
        /** When the dialog was last shown (elapsedRealtime), so that repeated triggers show it once. */
        @JvmField
        var lastShownAt: Long = 0L

        @JvmField
        val requestCode: Int = 0
    }
}
