/*
 * Asks, in a two-button alert, before the draw-over permission. onCreateDialog builds the alert
 * and obtains its analytics view model. onStart then attaches the button handlers, once the
 * AlertDialog's buttons exist.
 */
package app.fenlerix.main

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.clock.onboarding.ScreenAnalyticsViewModel
import ch.android.launcher.R
import dispatch.Dispatcher

/**
 * The clock's ask before the draw-over permission: Continue opens the overlay settings, Dismiss
 * posts PendingAlarmPermission (both through OverlayPermissionClickListener).
 */
class DrawOverPermissionDialog : DialogFragment() {

    lateinit var viewModel: ScreenAnalyticsViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The factory runs only when this fragment's ViewModelStore holds no
        // ScreenAnalyticsViewModel. After re-creation the stored instance is returned, together
        // with its Dispatcher.
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { ScreenAnalyticsViewModel(Dispatcher()) }
        }).get(ScreenAnalyticsViewModel::class.java)
        // The buttons get null listeners here only to make them appear; their real handlers are
        // set in onStart.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.rec_overlay_title)
            .setMessage(R.string.rec_overlay_text)
            .setPositiveButton(R.string.clock_permission_continue, null)
            .setNegativeButton(R.string.alarm_alert_dismiss, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Buttons exist only after the dialog is shown, so this runs after super.onStart. If there
        // is no dialog, it returns without wiring anything.
        val dialog = dialog as AlertDialog? ?: return
        // Setting the button's own click listener replaces AlertDialog's internal handler, so a
        // tap no longer closes the dialog by itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(OverlayPermissionClickListener(this, 0))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(OverlayPermissionClickListener(this, 1))
    }

    fun dismissDialog() {
        // This still closes the dialog after the host's state was saved, at the cost of that close
        // not being restored.
        dismissAllowingStateLoss()
    }
}
