/*
 * The dialog copies the prompt's three texts from its arguments into the inflated layout and wires
 * the two buttons. The answered flag is shared between the button handlers and onDismiss, so each
 * way out reports to the listener at most once.
 */
package com.android.launcher3.popup

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.android.launcher3.databinding.DialogStandaloneAppLayoutBinding
import com.android.launcher3.util.StandaloneAppListener
import java.io.Serializable

/** The texts of the standalone-mode prompt, passed as the "bundle_standalone_app_dialog" argument. */
data class StandaloneAppDialogInputData(
    val title: String,
    val yesBtnText: String,
    val noBtnText: String,
) : Serializable

/**
 * Asks whether to run the app as a standalone app. Yes and no close the prompt and tell
 * [standaloneAppListener]; any other dismissal tells it onDialogDismiss.
 */
class StandaloneAppDialog : DialogFragment() {

    /**
     * The listener is not kept in the arguments, so a dialog the system recreates starts with it
     * null.
     */
    var standaloneAppListener: StandaloneAppListener? = null
    private var answered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogStandaloneAppLayoutBinding.inflate(inflater, container, false)
        // From API 33 the typed getSerializable is used; older versions use the untyped call with
        // a safe cast. Missing or wrongly typed data leaves the layout's own texts.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("bundle_standalone_app_dialog", StandaloneAppDialogInputData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("bundle_standalone_app_dialog") as? StandaloneAppDialogInputData
        }
        data?.let {
            binding.tvSappDialogTitle.text = it.title
            binding.tvSappDialogYes.text = it.yesBtnText
            binding.tvSappDialogNo.text = it.noBtnText
        }
        binding.tvSappDialogYes.setOnClickListener {
            // The flag is set before dismiss(), so the onDismiss that follows skips
            // onDialogDismiss; the listener hears yes only after dismissal has begun.
            answered = true
            dismiss()
            standaloneAppListener?.onYesBtnClick()
        }
        binding.tvSappDialogNo.setOnClickListener {
            answered = true
            dismiss()
            standaloneAppListener?.onNoBtnClick()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, so the fragment's own dismissal handling is done before the listener
        // hears of it.
        super.onDismiss(dialog)
        if (!answered) standaloneAppListener?.onDialogDismiss()
    }
}
