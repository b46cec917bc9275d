/*
 * Runs a bottom-sheet review flow: a like/dislike choice that leads either to a store-rating
 * prompt or to a list of feedback topics with free text, and then to a thank-you panel. Buttons
 * never switch panels directly; they call updateInAppReviewStep on InAppViewModel, and the
 * observer of inAppActionLiveData passes each step to handleInAppReviewAction, which shows the
 * matching layout. The binding comes from onFinishInflate; onViewCreated then creates the view
 * model and registers observers before it builds the rating view and requests the question list.
 * The fields rating, eventSource and errorOnFeedbackUi are shared by the click handlers, and every
 * analytics event carries eventSource under "eventsrc".
 */
package com.android.launcher3.inappreview

import common.hide
import common.show
import app.parcel.PrefsProvider
import com.android.launcher3.R
import com.android.launcher3.Utilities
import com.android.launcher3.databinding.DialogInappViewBinding
import com.android.launcher3.help.page.HelpDetailActivity
import com.android.launcher3.help.page.models.HelpAnswers
import com.android.launcher3.help.page.models.HelpQuestionsModel
import com.android.launcher3.help.page.models.Model
import com.android.launcher3.util.BottomSheetDialogDismissCallback
import com.android.launcher3.util.RoundedBottomSheetDialogFragment
import com.android.launcher3.util.applyLightNavigationBar
import decoration.SpacingItemDecoration
import extensions.observe
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Bottom sheet that asks the user to rate the app and collects feedback for negative ratings.
 * */
class InAppReviewDialogFragment : RoundedBottomSheetDialogFragment<DialogInappViewBinding>() {
    /**
     * Stays 0 until the user answers; markRating sets 2 for like and 1 for dislike, and this value
     * goes into the submitted InAppReview.
     */
    private var rating = 0
    /**
     * Assigned in onFinishInflate; because it is lateinit, any access before that throws.
     */
    lateinit var binding: DialogInappViewBinding
    private lateinit var feedbackAdapter: FeedbackAdapter
    /**
     * Created in onViewCreated with this fragment as its owner.
     */
    lateinit var inAppViewModel: InAppViewModel
    /**
     * Set in onAttach only when the host context implements the callback; notified from onDismiss.
     */
    private var bottomSheetDismissCallback: BottomSheetDialogDismissCallback? = null
    /**
     * Filled from the "eventsrc" argument that getInstance stores, and then sent with each
     * analytics event.
     */
    var eventSource = ""
    private var inAppAction = InAppViewModel.InAppAction.ACTION_RATING
    /**
     * Lets the TextWatcher restore the normal look only when an error look is actually showing.
     */
    private var errorOnFeedbackUi = false
    /**
     * Produces, for example, 2024-03-05T14:07:09+0100, in ASCII digits whatever the device's
     * locale.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

    // Looks up the help answers stored for the given question id
    fun getHelpAnswer(questionId: String): List<Model>? {
        // Gives null when no answers are stored under the id.
        return HelpAnswers.answersMap[questionId] as List<Model>?
    }

    /**
     * It is used to decide on the behavior of UI to show after the user has made actions and
     * dialog fragment is not dismissed yet
     * */
    private fun handleInAppReviewAction(action: InAppViewModel.InAppAction) {
        // INVISIBLE, rather than GONE, keeps the rating layout's space while another panel is
        // shown on top of it.
        when (action) {
            InAppViewModel.InAppAction.ACTION_RATE_ON_PLAY_STORE -> {
                binding.ratingLayout.root.visibility = View.INVISIBLE
                binding.feedbackPlayStoreLayout.run {
                    tvLeavePlaystoreRating.setOnClickListener {
                        // The view model's answer comes back through showRatingFlow, which
                        // registerObserver handles.
                        inAppViewModel.showPlayStoreRatingFlow()
                    }
                    this.root.show()
                    title.text = getString(R.string.rate_on_playstore, getString(R.string.appname))
                }
            }

            // The negative path keeps the rating layout visible but hides its icon and title, so
            // the feedback options take their place.
            InAppViewModel.InAppAction.ACTION_HELP_SECTION -> {
                binding.ratingLayout.run {
                    appIcon.hide()
                    ratingTitle.hide()
                    includeFeedBackOption.run {
                        mainContent.show()
                        feedbackOptionsView.show()
                    }
                }
                initFeedbackView()
            }

            InAppViewModel.InAppAction.ACTION_THANK_YOU -> {
                binding.thankyouLayout.btnClose.setOnClickListener { dismiss() }
                binding.ratingLayout.root.visibility = View.INVISIBLE
                binding.thankyouLayout.root.show()
            }

            InAppViewModel.InAppAction.ACTION_FEEDBACK_SUBMISSION -> {
                binding.ratingLayout.root.visibility = View.INVISIBLE
                binding.feedbackLayout.root.show()
            }

            else -> {
                // no action
            }
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun initFeedbackQuestionList(questionsList: List<HelpQuestionsModel>) {
        // The callback takes the tapped model and its position; the id is read from questionsList
        // at that position, and the title from the model.
        feedbackAdapter = FeedbackAdapter { helpSupportModel: HelpQuestionsModel,
                                            position: Int ->
            if (questionsList[position].id.lowercase() == "others") {
                binding.ratingLayout.includeFeedBackOption.run {
                    // Clears any error look left over from an earlier empty submit.
                    showErrorOnFeedbackUi(false)
                    etFeedback.show()
                    tvStateConcern.show()
                    tvSubmit.show()
                }
            } else {
                binding.ratingLayout.includeFeedBackOption.run {
                    etFeedback.hide()
                    tvStateConcern.hide()
                    tvSubmit.hide()
                }
                // Answers may be null; they are passed as they are to HelpDetailActivity, with
                // "Rating" as the source.
                val questionsDetail = getHelpAnswer(questionsList[position].id)
                // A null context means the fragment is detached, and then no activity is started.
                context?.let { context ->
                    startActivity(
                        HelpDetailActivity.getIntent(
                            context,
                            questionsList[position].id,
                            questionsDetail,
                            "Rating"
                        )
                    )
                }
            }
            // Sent for each tapped topic, "others" included.
            inAppViewModel.pushEvent(
                EVENT_RATING_NEGATIVE_RATING_SHARED,
                strValue = helpSupportModel.title,
                customProperties = listOf("eventsrc" to eventSource)
            )
        }
        // Initialize the RecyclerView with the adapter
        binding.ratingLayout.includeFeedBackOption.feedbackList.adapter =
            feedbackAdapter
        // The list is handed over only after the adapter is attached to the RecyclerView.
        feedbackAdapter.updateHelpSupportModelList(questionsList)
    }

    private fun initFeedbackView() {
        // initRatingView shows this card only for the QR scheme; the feedback step hides it again.
        binding.ratingLayout.appIconCard.hide()
        binding.ratingLayout.includeFeedBackOption.run {
            etFeedback.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The first keystroke after a failed submit restores the normal look.
                    if (errorOnFeedbackUi) {
                        showErrorOnFeedbackUi(false)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            tvSubmit.setOnClickListener {
                // Only a truly empty field fails; text made only of spaces passes this check.
                if (etFeedback.text.toString().isEmpty()) {
                    showErrorOnFeedbackUi(true)
                    Toast.makeText(
                        context,
                        getString(R.string.please_describe_your_concern_field_is_required),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val feedbackText = etFeedback.text.toString()
                    val prefStore = PrefsProvider.get(context).store
                    // When no id is stored, nothing is sent and the keyboard stays open, but the
                    // flow still moves on to the thank-you step.
                    val uniqueUserId = prefStore.getString("unique_user_id", null)
                    if (uniqueUserId != null) {
                        if (feedbackText.isNotEmpty()) {
                            // The event carries at most 100 characters; for example, a
                            // 250-character text sends characters 0 to 99, while submitReview gets
                            // the full text.
                            val trimmedFeedback = feedbackText.take(100)
                            inAppViewModel.pushEvent(
                                EVENT_RATING_MANUAL_RATING_SHARED,
                                strValue = trimmedFeedback,
                                customProperties = listOf("eventsrc" to eventSource)
                            )
                            inAppViewModel.submitReview(
                                eventScreen = eventSource,
                                inAppReview = InAppReview(
                                    uniqueId = uniqueUserId,
                                    rating = this@InAppReviewDialogFragment.rating,
                                    feedback = feedbackText,
                                    timeStamp = sdf.format(Date())
                                )
                            )
                        }
                        hideKeyboard(etFeedback)
                    }
                    // Runs whether or not a review was sent.
                    inAppViewModel.updateInAppReviewStep(InAppViewModel.InAppAction.ACTION_THANK_YOU)
                }
            }
        }
    }

    private fun initRatingView() {
        binding.ratingLayout.binaryChoice1or2.visibility = View.VISIBLE
        // Item decorations add up on a RecyclerView, so this relies on initRatingView running once
        // per view creation.
        binding.ratingLayout.includeFeedBackOption.feedbackList.addItemDecoration(
            SpacingItemDecoration(
                0,
                Utilities.dpToPx(4)
            )
        )
        // The QR scheme replaces the app icon with a card that shows a fixed launcher drawable.
        if (inAppViewModel.isSchemeQrScanner()) {
            binding.ratingLayout.run {
                appIcon.hide()
                appIconCard.show()
                appIconImgView.background = null
                appIconImgView.setImageResource(R.drawable.ic_launcher_1)
            }
        }
        binding.ratingLayout.ivDislike.setOnClickListener { markRating(false) }
        binding.ratingLayout.ivLike.setOnClickListener { markRating(true) }
        binding.ratingLayout.ratingTitle.text = getString(R.string.app_rating_review_description)
    }

    private fun markRating(isPositiveRating: Boolean) {
        rating = if (isPositiveRating) 2 else 1
        // if it is positive rating , show play store rating flow , otherwise forward user to the
        // feedback dialog
        if (isPositiveRating) {
            inAppViewModel.updateInAppReviewStep(InAppViewModel.InAppAction.ACTION_RATE_ON_PLAY_STORE)
        } else {
            // GONE removes the choice buttons so that the feedback options can take their space.
            binding.ratingLayout.binaryChoice1or2.visibility = View.GONE
            inAppViewModel.updateInAppReviewStep(InAppViewModel.InAppAction.ACTION_HELP_SECTION)

        }
        // The answer is marked as recorded and broadcast for either choice, not only for negative
        // ratings.
        PrefsProvider.get(context).store.putBoolean("is_in_app_review_recorded", true)
        // onViewCreated sends the same action when the sheet is shown, so receivers get it both on
        // show and on answer.
        activity?.sendBroadcast(Intent("action_rating_review_submit"))
        inAppViewModel.pushEvent(
            EVENT_IN_APP_REVIEW_RATING_RECORDED,
            if (isPositiveRating) EVENT__RATING_RECORDED_STR_POSITIVE else EVENT__RATING_RECORDED_STR_NEGATIVE,
            customProperties = listOf("eventsrc" to eventSource)
        )
    }

    private fun navigateToPlayStoreApp() {
        //get the app of play Market using intent
        try {
            // Opens the market scheme URI formatted with the package id; when no activity can
            // handle it, the https form is tried instead.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.market_schema, "com.example.android.clock.alarm"))
                )
            )
        } catch (e: ActivityNotFoundException) {
            //if there is no app found related to play market then open it using a browser
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.https_market_schema, "com.example.android.clock.alarm"))
                )
            )
        }
        // The forward event and the dismiss follow whichever link was opened.
        inAppViewModel.pushEvent(
            EVENT_IN_APP_REVIEW_FORWARD_TO_PLAYSTORE,
            customProperties = listOf("eventsrc" to eventSource)
        )
        dismiss()
    }

    private fun registerObserver() {
        // Steps are tied to the view lifecycle, so no panel is touched after the view is
        // destroyed; the questions observer below uses the fragment itself as owner.
        inAppViewModel.inAppActionLiveData.observe(this.viewLifecycleOwner) {
            inAppAction = it
            handleInAppReviewAction(it)
        }

        // Registered before onViewCreated calls getQuestionsList, so the result reaches
        // initFeedbackQuestionList.
        inAppViewModel.allQuestionsListLiveData.observe(this) {
            initFeedbackQuestionList(it)
        }

        // Only the value 2 acts; every other value is ignored.
        this.observe(inAppViewModel.showRatingFlow) {
            when (it) {
                // 2 opens the store listing
                2 -> {
                    navigateToPlayStoreApp()
                }

                else -> {
                    // no action
                }
            }
        }
    }

    // switches the feedback input between its normal and its error look
    fun showErrorOnFeedbackUi(show: Boolean) {
        // When the fragment is detached, nothing changes, errorOnFeedbackUi included.
        val context = context ?: return
        if (show) {
            errorOnFeedbackUi = true
            binding.ratingLayout.includeFeedBackOption.run {
                this.etFeedback.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_rounded_stroke_error_2dp)
                this.tvStateConcern.setTextColor(
                    ContextCompat.getColor(context, R.color.color_error)
                )
            }
        } else {
            errorOnFeedbackUi = false
            binding.ratingLayout.includeFeedBackOption.run {
                this.etFeedback.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_rounded_stroke_2dp)
                this.tvStateConcern.setTextColor(
                    ContextCompat.getColor(context, R.color.color_primary_text)
                )
            }
        }
    }

    override fun getSheetLayout() = R.layout.dialog_inapp_view

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only hosts that implement the callback are told about the dismiss.
        if (context is BottomSheetDialogDismissCallback) {
            bottomSheetDismissCallback = context
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Inform the user of this fragment's activity that the dialog has been dismissed.
        bottomSheetDismissCallback?.onDialogDismiss()
    }

    override fun onFinishInflate(viewDataBinding: ViewDataBinding) {
        // If another binding type arrives, binding stays unset.
        if (viewDataBinding is DialogInappViewBinding) {
            binding = viewDataBinding
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only by onStart, so the light navigation bar is applied here.
        dialog?.window?.let(::applyLightNavigationBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inAppViewModel = ViewModelProvider(this)[InAppViewModel::class.java]
        // A missing argument leaves eventSource as the empty string it was set to.
        arguments?.let {
            eventSource = it.getString("eventsrc") ?: ""
        }

        // Observers come first, then the rating view, then the question request whose result they
        // receive.
        registerObserver()
        initRatingView()
        val appName = resources.getString(R.string.appname)
        inAppViewModel.getQuestionsList(IN_APP_REVIEW_QUESTIONS_LIST, appName)
        binding.ratingLayout.root.visibility = View.VISIBLE

        inAppViewModel.pushEvent(
            eventName = EVENT_IN_APP_REVIEW_START,
            customProperties = listOf("eventsrc" to eventSource)
        )

        // Runs on each onViewCreated, so a recreated view marks the sheet as shown and broadcasts
        // again.
        PrefsProvider.get(context).store.putBoolean("is_in_app_review_shown", true)
        activity?.sendBroadcast(Intent("action_rating_review_submit"))
    }


    companion object {

        const val TAG = "##InAppReviewDialogFragment##"

        /**
         * Passed to getQuestionsList together with the app name.
         */
        private const val IN_APP_REVIEW_QUESTIONS_LIST = "in_app_review_questions_list.json"


        const val EVENT_IN_APP_REVIEW_START = "rating_flow_start"

        /**
         * Used as strValue of the rating_recorded event for a dislike; the next constant is used
         * for a like.
         */
        const val EVENT__RATING_RECORDED_STR_NEGATIVE = "not really"
        const val EVENT__RATING_RECORDED_STR_POSITIVE = "yes"

        const val EVENT_RATING_MANUAL_RATING_SHARED = "rating_manual_rating_shared"

        const val EVENT_IN_APP_REVIEW_RATING_RECORDED = "rating_recorded"

        const val EVENT_IN_APP_REVIEW_FORWARD_TO_PLAYSTORE =
            "rating_forward_to_store"

        const val EVENT_RATING_NEGATIVE_RATING_SHARED = "rating_negative_rating_shared"

        /**
         * Storing eventSource in the arguments bundle, not in a field, lets onViewCreated read it
         * back after the framework recreates the fragment.
         */
        fun getInstance(eventSource: String): InAppReviewDialogFragment {
            val inAppReviewDialogFragment = InAppReviewDialogFragment()
            val bundle = Bundle()
            bundle.putString("eventsrc", eventSource)
            inAppReviewDialogFragment.arguments = bundle
            return inAppReviewDialogFragment
        }
    }
}
