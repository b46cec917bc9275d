/*
 * Full-screen dialog without a title that lists volume, snooze or auto-dismiss choices from
 * VolumeListViewModel. The "dialogType" argument chooses the footer title and the list to load.
 * The "selectedDelay" and "timeunit" arguments mark the matching row as selected. Two text views
 * send taps to DialogButtonListener with indexes 0 and 1. The view model is obtained in onCreate
 * and the binding in onCreateView, and both are nulled in onDestroyView; listener lives from
 * attach to detach.
 */
package app.alarm.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import alarm.viewmodel.SnoozeDurationLabel
import alarm.viewmodel.VolumeListViewModel
import app.alarm.binding.ViewModelBindingBase
import listener.RingtoneSelectionCallback
import ch.android.launcher.R
import java.util.concurrent.TimeUnit

class VolumeListDialog : DialogFragment() {
    companion object {
        /** Read by DialogButtonListener before each action; its value is not used. */
        const val INITIAL_VALUE = 0
    }

    /**
     * Null before onCreate and after onDestroyView, which is why every use goes through a safe
     * call.
     */
    @JvmField var viewModel: VolumeListViewModel? = null
    var binding: ViewModelBindingBase? = null
    @JvmField var listener: RingtoneSelectionCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host activity does not implement RingtoneSelectionCallback, the cast throws,
            // the exception is printed and listener stays null.
            listener = getActivity() as RingtoneSelectionCallback
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment instance.
        viewModel = ViewModelProvider(this).get(VolumeListViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog gets content, so it is applied to the newly
        // created dialog before it is returned.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            getLayoutInflater(), R.layout.fragment_volume_list_dialog, container, false
        )
        binding?.setViewModel(viewModel)
        val args: Bundle? = getArguments()
        if (args != null) {
            val listType = "volumeList"
            if (args.containsKey("dialogType")) {
                val dialogType: String? = args.getString("dialogType")
                // For an unrecognized type, the else branch loads the volume list and shows the
                // volume title, and the loadItems call after this block still runs with the given
                // type.
                when (dialogType) {
                    "volumeList" -> {
                        binding?.footerText?.setText(getString(R.string.setVolumeTitle))
                    }
                    "snoozeList" -> {
                        binding?.footerText?.setText(getString(R.string.snoozeDuration))
                    }
                    "AutoDismissList" -> {
                        binding?.footerText?.setText(getString(R.string.setAutoDismissTitle))
                    }
                    else -> {
                        viewModel?.loadItems(listType)
                        binding?.footerText?.setText(getString(R.string.setVolumeTitle))
                    }
                }
                // A null value stored under "dialogType" falls back to "volumeList".
                viewModel?.loadItems(dialogType ?: listType)
            } else {
                viewModel?.loadItems(listType)
            }
            // getInt returns 0 when the key is absent. Example: 5 with TimeUnit.MINUTES selects
            // only the row whose duration is 5 and unit is MINUTES.
            val length = args.getInt("selectedDelay")
            // Callers must pass "timeunit" as a TimeUnit, because a missing or different value
            // makes this cast throw.
            val selectedUnit: TimeUnit = args.get("timeunit") as TimeUnit

            // Set selected state for the matching item
            viewModel?.volumeItems?.forEach { item ->
                // the row model is stored under id 15
                val label = item.values.get(15) as SnoozeDurationLabel
                // Every row's flag is rewritten, so earlier selections are cleared. Identity
                // comparison works because enum constants are single instances.
                label.isSelected.set(
                    label.duration == length && label.timeUnit === selectedUnit
                )
            }
        }
        // The second argument tells the shared listener class which of the two buttons was tapped.
        binding?.titleText?.setOnClickListener(DialogButtonListener(this, 0))
        binding?.subtitleText?.setOnClickListener(DialogButtonListener(this, 1))
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null
        viewModel = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {

            //width and height
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // MATCH_PARENT in both directions makes the window fill the screen. The transparent
            // background removes the default dialog frame so the layout's own background shows.
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
