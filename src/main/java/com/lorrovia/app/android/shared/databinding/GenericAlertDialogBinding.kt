/*
 * Inflates generic_alert_dialog with no parent and looks up the title, the two tappable frames and
 * their button texts once, when the binding is built. The caller attaches the returned root
 * itself, for example as a dialog's content view.
 */
package com.lorrovia.app.android.shared.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ch.android.launcher.R

/** View binding of generic_alert_dialog: the title and the two buttons (each a text inside a tappable frame). */
class GenericAlertDialogBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Each lookup ends in !!, so a layout missing any of these ids throws NullPointerException
     * during inflate rather than on first use.
     */
    val tvTitle: TextView = rootView.findViewById(R.id.generic_alert_title)!!
    val layoutNo: View = rootView.findViewById(R.id.generic_alert_no_frame)!!
    val btnNO: TextView = rootView.findViewById(R.id.generic_alert_no)!!
    val layoutYes: View = rootView.findViewById(R.id.generic_alert_yes_frame)!!
    val btnYes: TextView = rootView.findViewById(R.id.generic_alert_yes)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): GenericAlertDialogBinding =
            GenericAlertDialogBinding(inflater.inflate(R.layout.generic_alert_dialog, null, false))
    }
}
