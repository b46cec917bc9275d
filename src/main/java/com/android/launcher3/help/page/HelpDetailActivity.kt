/*
 * Shows one help answer as a vertical run of views built in code from a list of Model objects that
 * arrive through intent extras. getIntent packs the list in a ModelFacade with a question id and a
 * source. onCreate sets up the binding and view models, then initViews reads those extras and
 * starts a coroutine in which parseAnswerData sends each model to a builder. Each builder makes a
 * view, gives it margins through getLinearLayoutParams and appends it to binding.container in list
 * order. Button clicks map an onClick string to an action and then log an analytics event, and
 * switching the standalone mode hands a result intent back to the caller.
 */
package com.android.launcher3.help.page

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import ch.android.launcher.LawnchairLauncher
import ch.android.launcher.settings.ui.SettingsActivity

import com.android.launcher3.R
import com.android.launcher3.databinding.ActivityHelpDetailBinding
import com.android.launcher3.databinding.ItemHelpSupportListBinding
import com.android.launcher3.help.page.models.AnswerText
import com.android.launcher3.help.page.models.ButtonModel
import com.android.launcher3.help.page.models.HelpAnswers
import com.android.launcher3.help.page.models.HelpRedirectionModel
import com.android.launcher3.help.page.models.ImageModel
import com.android.launcher3.help.page.models.ImagePlacementType
import com.android.launcher3.help.page.models.Model
import com.android.launcher3.help.page.models.ModelFacade
import com.android.launcher3.help.page.models.QuestionText
import com.android.launcher3.help.page.models.TextModel
import com.android.launcher3.popup.StandaloneAppDialog
import com.android.launcher3.popup.StandaloneAppDialogInputData
import com.android.launcher3.standalone.StandaloneAppViewModel
import com.android.launcher3.util.StandaloneAppListener
import com.bumptech.glide.Glide

import app.actions.HomeChooser
import app.actions.HomeChooserCompat

import app.connectivity.CustomTabsLauncher

import app.abtest.FeatureFlags

import app.compat.DimensionUtil

import logging.AppLogger

import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import java.net.URISyntaxException

/**
 * Class that takes support content and displays it at help detail screen.
 * Support content can have data binding objects wih both text and button type and display as per
 * their types and helps the user to resolve their problem/issue which they have selected on
 * help list screen
 */
class HelpDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHelpDetailBinding
    private lateinit var helpViewModel: HelpViewModel
    private lateinit var standaloneAppViewModel: StandaloneAppViewModel
    /**
     * Stays null until showStandaloneAppDialog creates the dialog, and is kept so onPause can
     * close it while it is visible.
     */
    private var standaloneAppDialog: StandaloneAppDialog? = null
    /**
     * Stays empty until initViews reads the id extra; it is used for analytics, for the remote
     * answer lookup and for the "Q5" check in redirection items.
     */
    private var questionId = ""
    /**
     * Created in onCreate and disconnected in onDestroy.
     */
    private var chromeCustomTab: CustomTabsLauncher? = null
    private lateinit var mDefaultHomeCompat: HomeChooser

    companion object {
        private const val SEARCH = "Search"
        /**
         * The extra keys written here must match the ones initViews reads. A null answer is still
         * wrapped, so the new page opens with an empty list. Redirection items also call this to
         * stack a further help page.
         */
        fun getIntent(
            context: Context,
            questionId: String,
            answer: List<Model>?,
            source: String,
        ): Intent {
            val intent = Intent(context, HelpDetailActivity::class.java).apply {
                putExtra(
                    "intent_extra_help_answer_model",
                    ModelFacade(answer),
                )
                putExtra("intent_extra_help_answer_id", questionId)
                putExtra("source", source)
            }
            return intent
        }

        /**
         * Used only as the log tag in onPause.
         */
        private var TAG = "HelpDetailActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and both view models must exist before observeLiveData and initViews run,
        // because both use them straight away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_detail)
        helpViewModel = ViewModelProvider(this)[HelpViewModel::class.java]
        standaloneAppViewModel = ViewModelProvider(this)[StandaloneAppViewModel::class.java]
        chromeCustomTab = CustomTabsLauncher(this)
        AppLogger.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_bar_color))
        // The home chooser is handed this activity only through a weak reference.
        val weakReference = WeakReference<Activity>(this)
        mDefaultHomeCompat = HomeChooserCompat(weakReference)
        observeLiveData()
        initViews()
    }

    private fun observeLiveData() {
        // A false value is ignored, so a toast appears only on true.
        helpViewModel.shouldShowNotDefaultToastLiveData.observe(this) {
            if (it) {
                val message = resources.getString(R.string.default_launcher_help_chooser_msg)
                showToast(message)
            }
        }
        // Whatever intent the view model posts is started here; a null value starts nothing. The
        // contact button triggers this path through getEmailHandlersList.
        helpViewModel.isEmailHandlerPresentLiveData().observe(this) { intent ->
            if (intent != null) startActivity(intent)
        }
    }

    private fun initViews() {
        binding.backBtnIv.setOnClickListener {
            finish()
        }
        // If the answer extra is missing, or there is no intent at all, the screen is closed
        // through the back dispatcher and nothing is rendered.
        intent?.let { intent ->
            if (intent.hasExtra("intent_extra_help_answer_model")) {
                if (intent.hasExtra("source")) {
                    helpViewModel.setSource(intent.getStringExtra("source"))
                }
                // On API 33 and above the typed getSerializable is used. Older APIs use the
                // untyped get with a safe cast, so a value of the wrong type becomes null.
                val modelFacade =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent.extras?.getSerializable(
                            "intent_extra_help_answer_model",
                            ModelFacade::class.java,
                        )
                    else intent.extras?.get(
                        "intent_extra_help_answer_model",
                    ) as? ModelFacade
                // A null facade gives an empty list, which leaves the page blank apart from the
                // back button; filterIsInstance drops entries that are not Model.
                val list = (modelFacade?.list ?: emptyList()).filterIsInstance<Model>()
                if (intent.hasExtra("intent_extra_help_answer_id")) {
                    // If the extra is absent, questionId keeps its empty default.
                    questionId =
                        intent.extras?.getString("intent_extra_help_answer_id", "") ?: ""
                }
                // The page-opened event fires before any content is built.
                helpViewModel.fireHelpDetailPageOpenedEvent(
                    questionId,
                )
                // A coroutine is needed because text items may suspend while fetching a remote
                // answer. Items are added one after another, so a slow fetch also delays every
                // later item, and lifecycleScope cancels the work when the activity is destroyed.
                lifecycleScope.launch {
                    parseAnswerData(
                        list,
                    )
                }
            } else onBackPressedDispatcher.onBackPressed()
        } ?: onBackPressedDispatcher.onBackPressed()
    }

    // Iterate over each Answer element if it's a text element add it to parentContainer as a textView
    // if it is a button type add it to parentContainer as a button style view
    private suspend fun parseAnswerData(supportAnswer: List<Model>) {
        // Models of any other type are skipped without a view. QuestionText and AnswerText share
        // the text builder.
        supportAnswer.forEach {
            when (it) {
                is QuestionText -> {
                    parseAndAddTextView(it)
                }
                is AnswerText -> {
                    parseAndAddTextView(it)
                }
                is ButtonModel -> {
                    parseAndAddButtonView(it)
                }
                is ImageModel -> {
                    parseAndAddImageView(it)
                }
                is HelpRedirectionModel -> {
                    parseAndAddHelpItem(it)
                }
            }
        }
    }

    // This will parse ButtonModel and make a button style textView
    // Button is added to parentContainer layout
    private fun parseAndAddButtonView(buttonModel: ButtonModel?) {
        buttonModel?.let {
            // An unknown style falls back to a plain TextView.
            val buttonView = getButtonView(it.style)
            // The button keeps its content size, has no side margins and takes its vertical
            // margins from the model.
            buttonView.layoutParams = getLinearLayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dp(0),
                it.topMargin,
                DimensionUtil.dp(0),
                it.bottomMargin,
            )
            buttonView.text = getModifiedText(buttonModel.text)
            buttonView.setOnClickListener {
                // An unmatched onClick string runs no action but still reaches the analytics call
                // below. "reset_home_screen" goes straight to the standalone flow, while
                // "set_as_standalone_app" asks through a dialog first.
                when (buttonModel.onClick) {
                    "change_default_launcher" -> {
                        helpViewModel.clearDefaultLauncher()
                    }
                    "change_search_engine" -> changeSearchEngine()
                    "uninstall_app" -> handleUninstallClick()
                    "set_as_standalone_app" -> handleStandaloneAppBtnClick()
                    "contact_us" -> handleContactUs()
                    "learn_more" -> learnMoreClicked()
                    "reset_home_screen" -> handleStandaloneAppFlow()
                }

                // Runs after the action on every click, even when that action has just called
                // finish().
                helpViewModel.fireButtonClickedEvent(
                    event = buttonModel.text,
                    isSappConfigured = standaloneAppViewModel.isSAppRequired(),
                    questionId = questionId,
                )
            }
            addItemToContainer(buttonView)
        }
    }

    // This will parse HelpRedirectionModel and add an item that opens the linked answer
    private fun parseAndAddHelpItem(helpRedirectionModel: HelpRedirectionModel?) {
        helpRedirectionModel?.let {
            val helpItem = getHelpRedirectionItem(it)
            // The item uses the full width with 20dp side margins, matching the text views.
            helpItem.layoutParams = getLinearLayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dp(20),
                it.topMargin,
                DimensionUtil.dp(20),
                it.bottomMargin,
            )
            addItemToContainer(helpItem)
        }
    }

    private fun getHelpRedirectionItem(helpRedirectionModel: HelpRedirectionModel): View {
        // The item is inflated without a parent, so its layout params come only from the caller.
        val binding: ItemHelpSupportListBinding = ItemHelpSupportListBinding.inflate(
            LayoutInflater.from(this),
            null,
            false,
        )
        binding.tvTitle.text = helpRedirectionModel.title
        binding.root.setOnClickListener {
            // The uninstall-item event is pushed only when the current page's questionId equals
            // "Q5".
            if (questionId == "Q5"){
                helpViewModel.fireUninstallItemClickedEvent(helpRedirectionModel.title)
            }
            // Opens another copy of this screen for the linked id and carries the current source
            // forward. If answersMap has no entry for the id, the new page receives null and
            // renders nothing.
            startActivity(
                getIntent(
                    this,
                    helpRedirectionModel.redirectionQuestionId,
                    HelpAnswers.answersMap[helpRedirectionModel.redirectionQuestionId],
                    helpViewModel.getSource(),
                ),
            )
        }
        return binding.root
    }

    // This will parse ImageModel and make a imageView and display it according to placements
    private fun parseAndAddImageView(imageModel: ImageModel?) {
        // A null imageModel takes the else branch, because its placement is not CENTER_PLACEMENT,
        // and the image stays empty because src is null.
        val imageView = ImageView(this)

        // A centered image keeps its own width, uses a fixed 420dp height and 12dp side margins,
        // and shows a placeholder while loading.
        if (imageModel?.placementType == ImagePlacementType.CENTER_PLACEMENT) {
            //set image width to wrap_content
            imageView.layoutParams = getLinearLayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dp(420),
                DimensionUtil.dp(12),
                0,
                DimensionUtil.dp(12),
                0,
            )
            // The view is attached before Glide loads into it.
            addItemToContainer(imageView)
            loadImage(imageView, imageModel?.srcType, true)
        } else {
            //set image width to match_parent
            imageView.layoutParams = getLinearLayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                0,
                0,
                0,
                0,
            )
            // The zero-height spacer with weight 1 takes leftover vertical space when the
            // container is a vertical LinearLayout, which pushes the full-width image below it to
            // the bottom.
            val view = View(this@HelpDetailActivity)
            view.layoutParams =
                LinearLayout.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, 0, 1f)

            addItemToContainer(view)
            addItemToContainer(imageView)
            loadImage(imageView, imageModel?.srcType, false)
        }
    }

    // This will parse TextModel and make a textView
    // Text is added to parentContainer layout
    private suspend fun parseAndAddTextView(textModel: TextModel?) {
        textModel?.let {
            val textView: TextView = getTextView(it.style)
            textView.layoutParams = getLinearLayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dp(20),
                it.topMargin,
                DimensionUtil.dp(20),
                it.bottomMargin,
            )
            // The sentinel text swaps in an answer fetched by questionId. That remote text is not
            // passed through getModifiedText, so "appName" is not replaced in it.
            textView.text = if (textModel.text == "fetch_answer_from_remote_config") {
                helpViewModel.getAnswerFromRemote(questionId)
            } else {
                getModifiedText(textModel.text)
            }
            addItemToContainer(textView)
        }
    }

    /**
     * The contains check is case-sensitive, but replace ignores case. So "Open appName or AppName"
     * becomes "Open X or X", where X is the message_name string, while "Open AppName" alone is
     * left unchanged because contains returns false.
     */
    private fun getModifiedText(text: String): String {
        this.run {
            return if (text.contains("appName")) {
                text.replace("appName", getString(R.string.message_name), true)
            } else {
                text
            }
        }
    }

    private fun addItemToContainer(newChild: View) {
        binding.container.addView(newChild)
    }

    /**
     * The style is applied through the theme of the wrapped context, with 0 as the default style
     * attribute; an unknown style gives an unstyled TextView.
     */
    private fun getTextView(style: String): TextView {
        return when (style) {
            "question" -> {
                TextView(ContextThemeWrapper(this, R.style.HelpQuestionStyle), null, 0)
            }
            "answer" -> {
                TextView(ContextThemeWrapper(this, R.style.HelpAnswerStyle), null, 0)
            }
            "answer_remote_q1" -> {
                TextView(ContextThemeWrapper(this, R.style.HelpAnswerStyleRemoteQ1), null, 0)
            }
            "answer_remote_q2" -> {
                TextView(ContextThemeWrapper(this, R.style.HelpAnswerStyleRemoteQ2), null, 0)
            }
            "answer_q12" -> {
                TextView(ContextThemeWrapper(this, R.style.HelpAnswerStyleQ12), null, 0)
            }
            else -> {
                TextView(this)
            }
        }
    }

    /**
     * Only "round_rect_blue" gets a styled button; any other value gives a plain TextView.
     */
    private fun getButtonView(style: String): TextView {
        return when (style) {
            "round_rect_blue" -> {
                TextView(ContextThemeWrapper(this, R.style.HelpRoundButtonStyle), null, 0)
            }
            else -> {
                TextView(this)
            }
        }
    }

    /**
     * Will be used to get the layout params with margin to be applied to view
     * @param leftMarginValue  marginStart
     * @param rightMarginValue  marginEnd
     * @param topMarginValue  marginTop
     * @param bottomMarginValue  marginBottom
     * @param layoutWidth  view layout width either match or wrap layout
     * @param layoutHeight  view layout height either match or wrap layout
     * @return LinearLayoutCompat.LayoutParams params with all margin applied values
     */
    private fun getLinearLayoutParams(
        layoutWidth: Int,
        layoutHeight: Int,
        leftMarginValue: Int,
        topMarginValue: Int,
        rightMarginValue: Int,
        bottomMarginValue: Int,
    ): LinearLayoutCompat.LayoutParams {
        // Margins are in pixels. Callers pass DimensionUtil.dp values or the model's margins as
        // they are, and the arguments map in order to start, top, end and bottom.
        val layoutParams = LinearLayoutCompat.LayoutParams(
            layoutWidth,
            layoutHeight,
        )
        layoutParams.setMargins(
            leftMarginValue,
            topMarginValue,
            rightMarginValue,
            bottomMarginValue,
        )
        return layoutParams
    }

    private fun loadImage(imageView: ImageView?, src: String?, showPlaceHolder: Boolean) {
        // If the view or the source is null, nothing is loaded.
        imageView?.let {
            src?.let {
                if(showPlaceHolder){
                    Glide.with(this).load(it).placeholder(R.drawable.ic_image_place_holder).into(imageView)
                }else {
                    Glide.with(this).load(it).into(imageView)
                }
            }
        }
    }

    private fun handleStandaloneAppBtnClick() {
        // When the launcher already runs as a standalone app, only a toast is shown and the dialog
        // is skipped.
        if (standaloneAppViewModel.runLauncherAsStandaloneApp()) {
            val message = getString(R.string.sapp_already_standalone_string)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            return
        }
        showStandaloneAppDialog()
    }

    private fun handleStandaloneAppFlow() {
        // When the app is not yet standalone, standalone mode is enabled. The flags are then put
        // on this activity's own launching intent, which is returned as RESULT_OK before the
        // activity closes; otherwise only a toast is shown and the page stays open.
        if (standaloneAppViewModel.runLauncherAsStandaloneApp()) {
            val message = getString(R.string.sapp_help_already_standalone_string)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        } else {
            standaloneAppViewModel.setAppAsStandalone(true)
            val resultIntent = intent
            resultIntent.putExtra("app_mode_change", true)
            resultIntent.putExtra("standalone_app_chosen", true)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun learnMoreClicked() {
        // The URL comes from a feature flag and opens in a custom tab using the toolbar color.
        val helpLearnMoreUrl = FeatureFlags.getString("help_learn_more_url")
        chromeCustomTab?.openUrl(helpLearnMoreUrl, R.color.toolbar_bg_color, null, false)
    }

    private fun changeSearchEngine() {
        // Opens the settings activity showing only the search-bar preference screen, titled
        // "Search".
        val searchSetting = Intent(this, SettingsActivity::class.java).apply {
            putExtra("title", SEARCH)
            putExtra("content_res_id", R.xml.searchbar_settings_button_only)
            putExtra("has_preview", false)
            putExtra("fromSettings", true)
        }
        startActivity(searchSetting)
    }

    private fun handleContactUs() {
            // Only asks the view model; any resulting intent comes back through the observer in
            // observeLiveData.
            helpViewModel.getEmailHandlersList(packageManager)
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Starts the system uninstall flow for this launcher when enabled,
     * otherwise opens the Play Store page of the app.
     */
    private fun handleUninstallClick() {
        try {
            // When the flag is on, the system delete intent is built with data "package:" plus the
            // package name, and the launcher class name as the fragment, for the current user. The
            // success event is pushed only if startActivity did not throw. Any failure, including
            // a bad URI string, opens the store page and pushes the fallback event.
            if (FeatureFlags.getBoolean("enable_uninstall_from_help")) {
                val launcherName: String = LawnchairLauncher::class.java.name
                val userHandle = android.os.Process.myUserHandle()
                val intent = Intent.parseUri(getString(R.string.delete_package_intent), 0)
                    .setData(Uri.fromParts("package", packageName, launcherName))
                    .putExtra(Intent.EXTRA_USER, userHandle)

                startActivity(intent)
                helpViewModel.pushAnalyticsEvent(eventName = "Help_OneClickUninstall_Triggered")
            } else {
                openPlayStorePage()
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            openPlayStorePage()
            helpViewModel.pushAnalyticsEvent(eventName = "Help_OneClickUninstall_Fallback_Triggered")
        } catch (e: Exception) {
            e.printStackTrace()
            openPlayStorePage()
            helpViewModel.pushAnalyticsEvent(eventName = "Help_OneClickUninstall_Fallback_Triggered")
        }
    }

    /** Opens the google play store page of the app, used when one-click uninstall is disabled or fails **/
    private fun openPlayStorePage() {
        // Every ".dev" in the package name is removed, not only a suffix: "com.example.app.dev"
        // becomes "com.example.app", and "a.dev.b" becomes "a.b".
        val packageName = packageName
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=${packageName.replace(".dev", "")}"),
        )
        // If no app can handle the store link, a toast is shown instead of crashing.
        try {
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            val message = this.resources.getString(R.string.help_page_playstore_not_found)
            showToast(message)
        }
    }

    /**
     * Display standalone app popup dialog and handle the user's yes/no choice
     */
    private fun showStandaloneAppDialog() {
        // The dialog text reaches the fragment as a Serializable argument. The listener is set
        // before show, and the class name serves as the fragment tag.
        standaloneAppViewModel.pushAnalyticsEvent(actionEvent = "sapp_help_popup_shown")
        standaloneAppDialog = StandaloneAppDialog()
        val bundle = Bundle()
        val dialogTitle = getString(R.string.sapp_dialog_message)
        val dialogYesBtnText = getString(R.string.yes)
        val dialogNoBtnText = getString(R.string.not_now)
        val standaloneAppDialogInputData =
            StandaloneAppDialogInputData(dialogTitle, dialogYesBtnText, dialogNoBtnText)
        bundle.putSerializable(
            "bundle_standalone_app_dialog",
            standaloneAppDialogInputData,
        )
        standaloneAppDialog?.arguments = bundle
        standaloneAppDialog?.standaloneAppListener = object : StandaloneAppListener {
            // "No" acts only while the launcher runs as a standalone app: it switches standalone
            // mode off, returns app_mode_change as RESULT_OK and finishes; otherwise only the
            // analytics event is sent.
            override fun onNoBtnClick() {
                standaloneAppViewModel.pushAnalyticsEvent(actionEvent = "sapp_help_popup_no_click")
                if (standaloneAppViewModel.runLauncherAsStandaloneApp()) {
                    standaloneAppViewModel.setAppAsStandalone(false)
                    val resultIntent = intent
                    resultIntent.putExtra("app_mode_change", true)
                    // Set result and finish this Activity
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            }

            // "Yes" reuses the same path as the reset button, so an app that is already standalone
            // only gets a toast.
            override fun onYesBtnClick() {
                standaloneAppViewModel.pushAnalyticsEvent(actionEvent = "sapp_help_popup_yes_click")
                handleStandaloneAppFlow()
            }

            override fun onDialogDismiss() {
            }
        }

        standaloneAppDialog?.let { standaloneAppDialog ->
            standaloneAppDialog.show(
                this.supportFragmentManager, StandaloneAppDialog::class.java.name,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        chromeCustomTab?.disconnect()
    }

    /**
     * A visible dialog is closed with state loss allowed, because the instance state may already
     * be saved by this point, and the dismiss counter is increased. Any exception is logged and
     * swallowed, so onPause always completes.
     */
    override fun onPause() {
        super.onPause()
        try {
            standaloneAppDialog?.let { dialog ->
                if (dialog.isVisible) {
                    standaloneAppViewModel.setStandaloneAppChooserDismissCount()
                    dialog.dismissAllowingStateLoss()
                    AppLogger.log(
                        TAG,
                        "onPause",
                        "StandaloneAppDialog is dismissed from onPause",
                    )
                }
            }
        } catch (e: Exception) {
            AppLogger.log(
                TAG,
                "onPause",
                "Exception while dismissing StandaloneAppDialog ${e.message}",
            )
        }
    }
}
