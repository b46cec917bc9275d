/*
 * A full-screen dialog fragment that shows one of three screens, chosen by an argument: a prompt
 * offering to add apps, an app-selection list with search and select-all, or a confirmation shown
 * after selection. onViewCreated reads the arguments, gets the activity-scoped LauncherViewModel
 * and builds a progress dialog, then sets up only the screen that matches wizardType. On the
 * selection screen, adapter clicks, select-all and search text all go to the view model, which
 * publishes search results and a completion signal that this fragment observes. The add and
 * proceed actions clear fireDismissEvent, so onDismiss logs a "later" or "cross" event only for
 * the other ways out.
 */
package com.android.launcher3.popup

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.android.launcher3.LauncherViewModel
import com.android.launcher3.R
import com.android.launcher3.databinding.DialogAppSelectionWizardBinding
import com.android.launcher3.databinding.LayoutAppWizardProgressBinding
import com.android.launcher3.model.AppWizardItem
import app.connectivity.ViewExtensions
import app.connectivity.hide
import app.connectivity.show

class AppSelectionWizardDialog : DialogFragment() {

    companion object {
        /**
         * Argument keys read by initArguments; the type picks the screen and defaults to
         * INITIAL_PROMPT when absent.
         */
        const val KEY_APP_WIZARD_TYPE: String = "key_app_wizard_type"
        const val KEY_FROM_SHORTCUT_CLICK: String = "key_from_shortcut_click"
    }

    /**
     * Inflated in onCreate rather than onCreateView and set to null in onDestroy; if the activity
     * was null in onCreate, the binding stays null and onCreateView returns no view.
     */
    private var binding: DialogAppSelectionWizardBinding? = null
    private var viewModel: LauncherViewModel? = null
    /**
     * Starts empty and is filled by initAdapter, by search results and by select-all. Each item
     * callback records the item in the view model, then logs a check or uncheck event based on
     * that item's selected flag.
     */
    private val adapter = AppSelectionWizardAdapter(arrayListOf()) { appInfo ->
        viewModel?.addSelectedAppToList(appInfo)
        pushEventForAppSelection(appInfo)
    }

    /**
     * Replaced from the arguments in onViewCreated, which runs before onStart and onDismiss read
     * it.
     */
    private var wizardType: Int = AppWizardHelper.INITIAL_PROMPT
    /**
     * Keeps the search_click event to one per dialog instance, however often the box is touched.
     */
    private var searchClickFired = false
    private var fromShortClick = false
    private var progressDialog: AlertDialog? = null
    /**
     * Set to false by the add and proceed actions so that onDismiss does not also log a later or
     * cross-click event.
     */
    private var fireDismissEvent = true

    /**
     * Lazy, so it holds the fromShortClick value from its first read. In the wizard paths, that
     * first read comes after initArguments has run.
     */
    private val eventSrc: String by lazy {
        if (fromShortClick) "shortcut" else "prompt"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the full-screen
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        activity?.layoutInflater?.let {
            binding = DialogAppSelectionWizardBinding.inflate(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // The back key first closes the close-confirmation prompt if it is showing and
            // consumes the key. Otherwise it returns false, so the dialog handles back as usual.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    binding?.closePromptLayout?.root?.let {
                        if (it.isVisible) {
                            it.hide()
                            return@setOnKeyListener true
                        }
                    }
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = binding?.root

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Only the first two screen types log a dismiss event; POST_SELECTION_PROMPT logs nothing
     * here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        when (wizardType) {
            AppWizardHelper.INITIAL_PROMPT -> {
                if (fireDismissEvent) {
                    viewModel?.pushAnalyticsEvent("platform_homescreen_", "app_selection_prompt_later_click")
                }
            }

            AppWizardHelper.APP_SELECTION_WIZARD -> {
                if (fireDismissEvent) {
                    viewModel?.pushAnalyticsEvent(
                        "platform_homescreen_", "app_selection_wizard_cross_click", eventSrc
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the progress dialog so it does not remain on screen while the fragment is paused.
        progressDialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Masks uiMode down to its night bits; any value other than UI_MODE_NIGHT_YES,
            // including undefined, gets light system bars.
            it.context?.let { context ->
                // light system bars unless the device is in night mode
                if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) !=
                    Configuration.UI_MODE_NIGHT_YES
                ) {
                    WindowCompat.getInsetsController(it, it.decorView).apply {
                        isAppearanceLightStatusBars = true
                        isAppearanceLightNavigationBars = true
                    }
                }
            }

            // Stretches the window to full screen over a transparent background, so each layout
            // draws its own backdrop.
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(it.context, R.color.color_transparent)))
            // The selection wizard opens without the DialogAnimation style; both prompts use it.
            if (wizardType != AppWizardHelper.APP_SELECTION_WIZARD) {
                it.setWindowAnimations(R.style.DialogAnimation)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        // Scoped to the activity, so this dialog shares state with other users of
        // LauncherViewModel. The cast throws if the host is not an AppCompatActivity.
        viewModel = ViewModelProvider(activity as AppCompatActivity)[LauncherViewModel::class.java]
        progressDialog = createProgressDialog(getString(R.string.text_add_selected_apps))
        // Not cancelable, so it stays up while the apps are added until the completion observer
        // dismisses it.
        progressDialog?.setCancelable(false)
        when (wizardType) {
            AppWizardHelper.INITIAL_PROMPT -> initInitialPrompt()
            AppWizardHelper.APP_SELECTION_WIZARD -> initAppSelectionView()
            AppWizardHelper.POST_SELECTION_PROMPT -> initPostSelectionPrompt()
        }
    }

    /**
     * Uses the fragment's own inflater for a separate small progress layout that holds the message
     * text.
     */
    private fun createProgressDialog(message: String): AlertDialog {
        return AlertDialog.Builder(requireContext()).run {
            val binding = LayoutAppWizardProgressBinding.inflate(layoutInflater)
            setView(binding.root)
            binding.progressText.text = message
            create()
        }
    }

    private fun initInitialPrompt() {
        binding?.initialPromptLayout?.let {
            it.root.show()
            viewModel?.pushAnalyticsEvent("platform_homescreen_", "app_selection_prompt_shown")

            // A touch anywhere on the dimmed root dismisses the prompt, which counts as "later" in
            // onDismiss.
            it.root.setOnTouchListener { _, _ ->
                dismiss()
                true
            }
            // to ensure background isn't touched
            it.promptCard.setOnTouchListener { _, _ -> true }

            // Opens the selection wizard through the view model, then closes this prompt.
            // fireDismissEvent is cleared first so the dismiss is not logged as "later".
            it.addNowBtn.setOnClickListener {
                fireDismissEvent = false
                viewModel?.pushAnalyticsEvent("platform_homescreen_", "app_selection_prompt_add_click")
                viewModel?.launchAppSelectionWizard(AppWizardHelper.APP_SELECTION_WIZARD)
                dismiss()
            }

            it.notNowBtn.setOnClickListener {
                dismiss()
            }
        }

    }

    /**
     * Order matters: observers and listeners are attached before initAdapter fills the list from
     * the view model's current data.
     */
    private fun initAppSelectionView() {
        binding?.initialPromptLayout?.root?.hide()
        binding?.selectionWizardLayout?.root?.show()
        initObservers()
        initClickListener()
        initAdapter()
        viewModel?.pushAnalyticsEvent(
            "platform_homescreen_", "app_selection_wizard_shown", eventSrc
        )
    }

    private fun initObservers() {
        // Completion of addSelectedAppsToHome closes the progress dialog and then this dialog.
        viewModel?.getAppsWizardSelectionCompleted()?.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
            dismiss()
        }

        viewModel?.getWizardSearchResults()?.observe(viewLifecycleOwner) {
            binding?.selectionWizardLayout?.let { wizardBinding ->
                if (it != null && !wizardBinding.search.text.isNullOrEmpty()) {
                    adapter.updateData(it)
                    if (it.isEmpty()) {
                        wizardBinding.tvNoApps.show()
                    } else {
                        wizardBinding.tvNoApps.hide()
                    }
                }
            }

        }
    }

    private fun initClickListener() {
        binding?.selectionWizardLayout?.let { wizardBinding ->
            wizardBinding.ivSearchClear.setOnClickListener {
                wizardBinding.search.text?.clear()
                viewModel?.pushAnalyticsEvent("platform_homescreen_app_selection_wizard_", "search_clear_click")
            }

            // Returns false so the EditText still handles the touch for focus and cursor
            // placement.
            wizardBinding.search.setOnTouchListener { _, _ ->
                if (!searchClickFired) {
                    searchClickFired = true
                    viewModel?.pushAnalyticsEvent("platform_homescreen_app_selection_wizard_", "search_click")
                }
                false
            }

            wizardBinding.crossBtn.setOnClickListener {
                dismiss()
            }

            wizardBinding.yesBtn.setOnClickListener {
                // If the selected list exists but none of its items is checked, a confirmation
                // prompt appears instead of adding. For example, two items that are both unchecked
                // show the prompt. If the list is null, the add goes ahead.
                viewModel?.getSelectedAppList()?.let { selectedList ->
                    if (selectedList.none { appWizardItem -> appWizardItem.selected.get() }) {
                        viewModel?.pushAnalyticsEvent(
                            "platform_homescreen_app_selection_wizard_confirmation_", "popup_shown"
                        )
                        binding?.closePromptLayout?.root?.show()
                        return@setOnClickListener
                    }
                }
                // Logs the add with counts taken from the view model, shows the progress dialog,
                // then starts the add. The completion observer closes both.
                fireDismissEvent = false
                viewModel?.apply {
                    pushAnalyticsEvent(
                        "platform_homescreen_", "app_selection_wizard_add_click", eventSrc,
                        getTotalAppCountFromWizard().toString(), getStrValue2FromWizard().toString(), getStrValue3FromWizard().toString(),
                        null
                    )
                }
                progressDialog?.show()
                viewModel?.addSelectedAppsToHome()
            }

            wizardBinding.search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    this@AppSelectionWizardDialog.onTextChanged(s)
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // The IME search action only hides the keyboard; searching already happens on each
            // text change.
            wizardBinding.search.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ViewExtensions.hideKeyboard(wizardBinding.search)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Replaces any filters already set on the box with the character filter.
            wizardBinding.search.filters = arrayOf(inputFilter)

            // Tapping the whole row forwards to the checkbox, so its checked state toggles and its
            // click listener runs.
            wizardBinding.selectAppsLayout.setOnClickListener {
                wizardBinding.cbSelectAll.performClick()
            }

            wizardBinding.cbSelectAll.setOnClickListener { view ->
                onSelectAllApps((view as? CompoundButton)?.isChecked == true)
            }
        }

        // Proceed adds apps just as yesBtn does, but without the add_click event; cancel only
        // hides the prompt.
        binding?.closePromptLayout?.let { closePrompt ->
            closePrompt.cancelBtn.setOnClickListener {
                viewModel?.pushAnalyticsEvent(
                    "platform_homescreen_app_selection_wizard_confirmation_", "cancel_click"
                )
                closePrompt.root.hide()
            }

            closePrompt.proceedBtn.setOnClickListener {
                viewModel?.pushAnalyticsEvent(
                    "platform_homescreen_app_selection_wizard_confirmation_", "proceed_click"
                )
                fireDismissEvent = false
                closePrompt.root.hide()
                progressDialog?.show()
                viewModel?.addSelectedAppsToHome()
            }

        }

    }

    /**
     * Select-all works on the full wizard list (first of the LiveData pair), not on the search
     * results shown. It sets each item's flag in place, then records all items or clears the
     * selection with the true flag. Either way, the adapter then shows the whole list.
     */
    private fun onSelectAllApps(isChecked: Boolean) {
        if (isChecked) {
            viewModel?.pushAnalyticsEvent("platform_homescreen_app_selection_wizard_", "selectall_click")
        } else {
            viewModel?.pushAnalyticsEvent("platform_homescreen_app_selection_wizard_", "deselectall_click")
        }
        viewModel?.getLaunchAppSelectionWizardData()?.value?.first?.let { items ->
            items.map {
                it.selected.set(isChecked)
                it
            }.let {
                if (isChecked) {
                    viewModel?.addSelectedAppsToList(it)
                } else {
                    viewModel?.addSelectedAppsToList(emptyList(), true)
                }
                adapter.updateData(it)
            }
        }
    }

    private fun onTextChanged(s: CharSequence?) {
        binding?.selectionWizardLayout?.let { binding ->
            if (s.isNullOrEmpty()) {
                context?.let { context ->
                    binding.selectAppsLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.vertical_grad)
                    binding.cbSelectAll.buttonDrawable =
                        ContextCompat.getDrawable(context, R.drawable.checked)
                    binding.tvSelectAll.setTextColor(
                        ContextCompat.getColor(context, R.color.color_movenow)
                    )
                }
                binding.selectAppsLayout.isEnabled = true
                binding.cbSelectAll.isEnabled = true
                binding.ivSearchClear.hide()
                viewModel?.getLaunchAppSelectionWizardData()?.value?.first?.let {
                    adapter.updateData(it)
                }
                binding.tvNoApps.hide()
            } else {
                // While text is present, select-all is styled differently and disabled, because it
                // would act on the full list rather than on the results shown.
                context?.also { context ->
                    binding.selectAppsLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.search_box_bg)
                    binding.cbSelectAll.buttonDrawable =
                        ContextCompat.getDrawable(context, R.drawable.custom_check_box)
                    binding.tvSelectAll.setTextColor(
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )
                }
                binding.selectAppsLayout.isEnabled = false
                binding.cbSelectAll.isEnabled = false
                binding.ivSearchClear.show()
                // Only text that is not blank starts a search. For example, "  " shows the clear
                // button but sends no query and leaves the list unchanged.
                if (s.toString().trim().isNotEmpty()) {
                    viewModel?.onWizardSearchTextChange(s.toString())
                }
            }
        }
    }

    private fun initPostSelectionPrompt() {
        // Shows the message from the view model and hides the selection layout. As on the first
        // prompt, a touch on the root dismisses the dialog while the card consumes its own
        // touches.
        binding?.postSelectionPromptLayout?.let {
            it.root.show()
            it.titleTv.text = viewModel?.getWizardFinalMessage()
            binding?.selectionWizardLayout?.root?.hide()
            viewModel?.pushAnalyticsEvent("platform_homescreen_", "app_selection_confirmation_shown")

            it.root.setOnTouchListener { _, _ ->
                dismiss()
                true
            }
            it.promptCardView.setOnTouchListener { _, _ ->
                true
            }
            it.okayBtn.setOnClickListener {
                viewModel?.pushAnalyticsEvent("platform_homescreen_", "app_selection_confirmation_okay_click")
                dismiss()
            }

        }
    }

    private fun initArguments() {
        arguments?.run {
            // Missing arguments leave the initial prompt and a source of "prompt".
            wizardType = getInt(KEY_APP_WIZARD_TYPE, AppWizardHelper.INITIAL_PROMPT)
            fromShortClick = getBoolean(KEY_FROM_SHORTCUT_CLICK, false)
        }
    }

    private fun initAdapter() {
        // Fills the adapter from the current value only, not through an observer; if the wizard
        // data is null, the list stays empty.
        viewModel?.getLaunchAppSelectionWizardData()?.value?.let { adapter.updateData(it.first) }
        binding?.selectionWizardLayout?.rvInstalledApps?.adapter = adapter
    }

    // only letters, digits and plain spaces may be typed into the search box
    private var inputFilter: InputFilter = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            if (!Character.isLetterOrDigit(source[i]) && source[i] != ' ') {
                return@InputFilter ""
            }
        }
        null
    }

    private fun pushEventForAppSelection(appWizardItem: AppWizardItem) {
        // The item title is sent in the event only when the view model says it is a workspace
        // item; otherwise this value is null.
        val packageName =
            appWizardItem.itemInfo.title.takeIf { viewModel?.isWorkSpaceItem(it.toString()) == true }
        if (appWizardItem.selected.get()) {
            viewModel?.pushAnalyticsEvent(
                "platform_homescreen_", "app_selection_wizard_app_check_click", eventSrc, packageName
            )
        } else {
            viewModel?.pushAnalyticsEvent(
                "platform_homescreen_", "app_selection_wizard_app_uncheck_click", eventSrc, packageName
            )
        }
    }
}
