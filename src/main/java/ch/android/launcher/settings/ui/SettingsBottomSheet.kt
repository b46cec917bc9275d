package ch.android.launcher.settings.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

/** A settings sheet at the bottom of the screen holding one view. */
class SettingsBottomSheet(context: Context) {
    private val dialog = Dialog(context)

    /** Shows [view] in the sheet ([animate] is kept for callers; the dialog slides in on its own). */
    fun show(view: View, animate: Boolean) {
        dialog.setContentView(view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.show()
    }

    fun close(animate: Boolean) {
        dialog.dismiss()
    }

    companion object {
        @JvmStatic
        fun inflate(context: Context): SettingsBottomSheet = SettingsBottomSheet(context)
    }
}
