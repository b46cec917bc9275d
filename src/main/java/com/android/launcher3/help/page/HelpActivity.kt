/*
 * Shows a scrollable list of help questions and sends each tap to either a service page or a
 * detail page. onCreate binds the layout, gets HelpViewModel, asks it to load the questions, and
 * then observes its LiveData. The question list fills the RecyclerView, and the email intent opens
 * a mail app when the contact button is tapped. Detail pages are started through an
 * activity-result launcher. When a detail page returns an app_mode_change extra, that result is
 * passed on to whoever opened this page.
 */
package com.android.launcher3.help.page

import logging.AppLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.launcher3.R
import com.android.launcher3.databinding.ActivityHelpBinding
import com.android.launcher3.help.page.models.HelpOpenServiceLinkModel
import com.android.launcher3.help.page.models.Model

class HelpActivity : AppCompatActivity(), HelpQuestionListAdapter.OnHelpItemClick {
    private lateinit var binding: ActivityHelpBinding
    private lateinit var helpViewModel: HelpViewModel
    /**
     * This is created as a field initializer so it is registered before the activity starts, which
     * the Activity Result API requires.
     */
    private val helpDetailActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onHelpDetailResult(result)
        }

    // Passes an app mode change from the detail page back to the caller and closes this page
    private fun onHelpDetailResult(result: ActivityResult) {
        result.data?.apply {
            if (hasExtra("app_mode_change")) {
                // The same data Intent is passed on, so the caller receives the app_mode_change
                // extra exactly as the detail page set it.
                setResult(RESULT_OK, result.data)
                finish()
            }
        }
    }

    private fun initViews() {
        binding.backBtnIv.setOnClickListener { onBackClick(it) }
        binding.btnContactUs.setOnClickListener { onContactUsClick(binding, it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onContactUsClick(binding: ActivityHelpBinding, view: View) {
        val packageManager = packageManager
        // Nothing is returned here; the result comes back later through
        // isEmailHandlerPresentLiveData, which observeLiveData turns into startActivity.
        helpViewModel.getEmailHandlersList(packageManager)
        // The event label is the button's visible text, so it changes with the locale.
        helpViewModel.fireButtonClickedEvent(binding.btnContactUs.text.toString())
    }

    private fun observeLiveData() {
        helpViewModel.questionsListLiveData.observe(this) { questionsList ->
            if (!questionsList.isNullOrEmpty()) {
                val helpQuestionListAdapter = HelpQuestionListAdapter(
                    questionsList,
                    this
                )
                // Each time the list is emitted, a new adapter replaces the old one.
                binding.rvHelpSupportList.adapter = helpQuestionListAdapter
            } else {
                val error = resources.getString(R.string.help_questions_list_error)
                showToast(error)
            }
        }
        helpViewModel.isEmailHandlerPresentLiveData.observe(this) { emailIntent ->
            if (emailIntent != null) {
                startActivity(emailIntent)
            }
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_help
            )
        // This provider is scoped to the activity, so the same HelpViewModel survives
        // configuration changes.
        helpViewModel = ViewModelProvider(this)[HelpViewModel::class.java]
        AppLogger.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_helpactivity_status_bar))
        val helpQuestionsListFile = resources.getString(R.string.help_questions_list_file)
        // Loading is requested before the observers are attached; LiveData delivers the latest
        // value once an observer becomes active, so no value is lost.
        helpViewModel.getHelpQuestionsList(HELP_QUESTIONS_LIST, helpQuestionsListFile)
        observeLiveData()
        initViews()
        // Without the extra, source keeps the view model's own value; it is set before the
        // page-opened event and is later passed to HelpDetailActivity.
        if (intent.hasExtra(SOURCE_EXTRA))
            helpViewModel.source = intent.getStringExtra(SOURCE_EXTRA)
        helpViewModel.fireHelpPageOpenedEvent()
        AppLogger.log("Help page opened")
    }

    override fun onHelpItemClick(mPos: Int, answerList: List<Model>, questionTitle: String, questionId: String) {
        // Only the first answer decides the route: a list that starts with
        // HelpOpenServiceLinkModel opens a service page, and the rest of the list is not used.
        val item = answerList[0]
        if (item is HelpOpenServiceLinkModel) {
            helpViewModel.launchServicePage(this, item.serviceType)
        } else {
            val intent = HelpDetailActivity.getIntent(this, questionId, answerList, helpViewModel.source)
            helpDetailActivityLauncher.launch(intent)
        }
        // The click event fires on both routes, after the navigation has started.
        helpViewModel.fireHelpItemClickedEvent(questionTitle)
    }

    companion object {
        private const val HELP_QUESTIONS_LIST = "help_questions_list.json"
        private const val SOURCE_EXTRA = "source"
        private const val TAG = "##HelpActivity##"

        fun newIntent(context: Context, source: String): Intent {
            val intent = Intent(context, HelpActivity::class.java)
            // The extra key is the same SOURCE_EXTRA that onCreate reads back.
            intent.putExtra(SOURCE_EXTRA, source)
            return intent
        }
    }
}
