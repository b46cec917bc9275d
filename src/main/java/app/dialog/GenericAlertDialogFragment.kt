/*
 * Full-screen yes/no dialog whose title, button labels and colors come from its arguments bundle.
 * onCreateView inflates the binding, wires both buttons to notify listener and then dismiss, and
 * applies the arguments. onStart stretches the window to match its parent and makes its background
 * transparent, so only the inflated layout shows. The binding is cleared in onDestroy, so
 * getBinding is usable only from onCreateView until then.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.lorrovia.app.android.shared.databinding.GenericAlertDialogBinding

class GenericAlertDialogFragment : DialogFragment() {

    companion object {
        const val DEFAULT_ARG = 0
    }

    private var binding: GenericAlertDialogBinding? = null

    /**
     * Set by the caller before the buttons are tapped; while it is null, a tap only dismisses the
     * dialog.
     */
    var listener: DialogListener? = null

    /**
     * The cast throws while binding is null, that is, before onCreateView or after onDestroy.
     */
    private val getBinding: GenericAlertDialogBinding
        get() = binding as GenericAlertDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GenericAlertDialogBinding.inflate(layoutInflater)
        getBinding.layoutNo.setOnClickListener {
            listener?.onNegativeButtonClicked()
            this@GenericAlertDialogFragment.dismiss()
        }
        getBinding.layoutYes.setOnClickListener {
            listener?.onPositiveButtonClicked()
            this@GenericAlertDialogFragment.dismiss()
        }
        initView(arguments)
        return getBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * The color keys hold color resource ids that are resolved through ContextCompat.getColor, and
     * getInt yields 0 for a missing key, which is not a valid resource id. A null bundle keeps the
     * layout's defaults, and the colors are skipped while the fragment has no activity.
     */
    private fun initView(params: Bundle?) {
        params?.run {
            getBinding.btnNO.text = getString("negativeButtonText")
            getBinding.btnYes.text = getString("positiveButtonText")
            getBinding.tvTitle.text = getString("dialog_title")
            activity?.let {
                getBinding.btnYes.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        getInt("positiveButtonBackgroundColor")
                    )
                )
                getBinding.btnNO.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        getInt("negativeButtonBackgroundColor")
                    )
                )
                getBinding.btnYes.setTextColor(
                    ContextCompat.getColor(
                        it,
                        getInt("positiveButtonTextColor")
                    )
                )
                getBinding.btnNO.setTextColor(
                    ContextCompat.getColor(
                        it,
                        getInt("negativeButtonTextColor")
                    )
                )
            }
        }
    }
}
