/*
 * Drives an in-app review and help flow for the UI. It loads help questions from a bundled JSON
 * asset, publishes the current review step and a rating-flow trigger through LiveData, and stores
 * review flags in the app's preferences store. Asset loading and preference writes run on the IO
 * dispatcher inside viewModelScope, so they stop when the ViewModel is cleared, and results reach
 * observers through postValue. Negative reviews are logged to analytics and then sent to Firestore
 * through FireStoreHelper, and any failure is reported as a separate analytics event.
 */
package com.android.launcher3.inappreview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.SearchAnalytics
import app.connectivity.CommonUtils
import app.connectivity.SharedPreferencesDataStore
import common.SingleLiveEvent
import app.parcel.PrefsProvider
import com.android.launcher3.help.page.models.HelpQuestionsList
import com.android.launcher3.help.page.models.HelpQuestionsModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.welrovan.android.model.CustomAnalyticsEvent
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InAppViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Steps of the review flow as seen by observers of inAppActionLiveData; of these, only
     * ACTION_RATE_ON_PLAY_STORE sets the stored promoter flag to true in updateInAppReviewStep.
     */
    enum class InAppAction {
        ACTION_RATING,
        ACTION_RATING_SUBMISSION,
        ACTION_FEEDBACK_SUBMISSION,
        ACTION_RATE_ON_PLAY_STORE,
        ACTION_HELP_SECTION,
        ACTION_THANK_YOU,
    }

    companion object {
        const val EVENT_IN_APP_REVIEW_SUBMISSION_FAILURE = "in_app_review_submission_failure"
        const val EVENT_IN_APP_REVIEW_NEGATIVE_REVIEW_SUBMITTED = "negative_review_submitted"
        const val TAG = "##InAppViewModel##"
    }

    private val _inAppActionLiveData = MutableLiveData<InAppAction>()
    private val _allQuestionsListLiveData = MutableLiveData<List<HelpQuestionsModel>>()
    /**
     * Fed only by showPlayStoreRatingFlow, which posts the value 2.
     */
    private val _showRatingFlow = SingleLiveEvent<Int>()

    val allQuestionsListLiveData: LiveData<List<HelpQuestionsModel>>
        get() = _allQuestionsListLiveData

    val inAppActionLiveData: LiveData<InAppAction>
        get() = _inAppActionLiveData

    /**
     * Returns 0 when the reprompt counter has never been written.
     */
    fun getInAppReviewDialogShownCount(): Int {
        return (PrefsProvider.get(getApplication<Application>()).preferences as SharedPreferencesDataStore)
            .getInt("reprompt_dialog_shown_count", 0)
    }

    val showRatingFlow: LiveData<Int>
        get() = _showRatingFlow

    /**
     * Reads the asset as UTF-8 text. An exception while opening or reading is printed and leaves
     * the text empty, in which case an empty list is returned without parsing.
     */
    private fun getHelpListFromAsset(fileName: String): List<HelpQuestionsModel> {
        var strResponse = ""
        var istream: InputStream? = null
        try {
            istream = getApplication<Application>().assets?.open(fileName)
            if (istream != null) {
                val size = istream.available()
                val buffer = ByteArray(size)
                istream.read(buffer)
                strResponse = String(buffer, charset = Charsets.UTF_8)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            istream?.close()
        }
        return if (strResponse.isNotEmpty()) {
            val inAppQuestionsModel =
                Gson().fromJson(strResponse, HelpQuestionsList::class.java)
            inAppQuestionsModel.questionsList
        } else {
            arrayListOf()
        }
    }

    /**
     * Rewrites each title in place and returns the same list object, so the caller's list changes
     * too. Matching ignores case: with flavourName "Lens", "What is AppName?" becomes "What is
     * Lens?".
     */
    private fun getUpdatedListWithFlavourName(
        allQuestionsList: List<HelpQuestionsModel>,
        flavourName: String
    ): List<HelpQuestionsModel> {
        for (question in allQuestionsList) {
            question.title = question.title.replace(
                "appName",
                flavourName,
                ignoreCase = true
            )
        }
        return allQuestionsList
    }

    fun pushEvent(
        eventName: String,
        strValue: Any? = null,
        strValue2: Any? = null,
        strValue3: Any? = null,
        customProperties: List<Pair<String, Any?>>? = null
    ) {
        // Extra properties are turned into string pairs, and a null value becomes the text "null",
        // so ("mode" to null) is sent as ("mode", "null").
        CommonUtils.trackEvent(
            eventName,
            strValue,
            strValue2,
            strValue3,
            strvalue5 = customProperties?.map { it.first to it.second.toString() }
        )
    }

    /**
     * Parsing and title substitution run off the main thread. The result is then posted to
     * allQuestionsListLiveData, which updates some time after this call returns.
     */
    fun getQuestionsList(fileName: String, flavourName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val allQuestionsList = getHelpListFromAsset(fileName)
            val updatedQuestionsList = getUpdatedListWithFlavourName(allQuestionsList, flavourName)
            _allQuestionsListLiveData.postValue(updatedQuestionsList)
        }
    }

    fun isSchemeQrScanner(): Boolean {
        return "fenlerix".equals("qrscanner", true)
    }

    /**
     * Writes the same flag as showPlayStoreRatingFlow, but emits no rating-flow event.
     */
    fun markReviewSubmitted() {
        viewModelScope.launch(Dispatchers.IO) {
            (PrefsProvider.get(getApplication<Application>()).preferences as SharedPreferencesDataStore)
                .putBoolean("is_in_app_review_submitted", true)
        }
    }

    fun showPlayStoreRatingFlow() {
        viewModelScope.launch(Dispatchers.IO) {
            // The value is posted before the flag is written, so observers may react before the
            // write finishes.
            _showRatingFlow.postValue(2)
            (PrefsProvider.get(getApplication<Application>()).preferences as SharedPreferencesDataStore)
                .putBoolean("is_in_app_review_submitted", true)
        }
    }

    fun submitReview(eventScreen: String, inAppReview: InAppReview) {
        viewModelScope.launch {
            // The analytics call and the Firestore submission both run on the IO dispatcher. Only
            // the first 100 characters of the feedback go into the analytics event.
            withContext(Dispatchers.IO) {
                // Log an event to indicate that a negative review is being submitted
                val event = CustomAnalyticsEvent.Event.newEvent(EVENT_IN_APP_REVIEW_NEGATIVE_REVIEW_SUBMITTED)
                    .addProperty("eventsrc", eventScreen)
                    .addProperty("strvalue", inAppReview.feedback.take(100))
                SearchAnalytics.sendCustomEvent(event)

                // Get an instance of FirebaseFirestore
                val firebaseFirestore = FirebaseFirestore.getInstance()

                // Submit the review using FireStoreHelper
                FireStoreHelper.submitReview(
                    inAppReview,
                    { },
                    { exception ->
                        val failureEvent = CustomAnalyticsEvent.Event.newEvent(
                            EVENT_IN_APP_REVIEW_SUBMISSION_FAILURE,
                            exception.message ?: exception.toString()
                        ).addProperty("eventsrc", eventScreen)
                        // Sent only from the failure callback, since the success callback does
                        // nothing. When the exception has no message, its toString is used
                        // instead.
                        SearchAnalytics.sendCustomEvent(failureEvent)
                    },
                    firebaseFirestore
                )
            }
        }
    }

    /**
     * The step is posted at once, while the promoter flag is written in the background and
     * overwritten on every call. It is set to true for ACTION_RATE_ON_PLAY_STORE and false for any
     * other step, so a later step resets it.
     */
    fun updateInAppReviewStep(inAppAction: InAppAction) {
        _inAppActionLiveData.postValue(inAppAction)
        viewModelScope.launch(Dispatchers.IO) {
            (PrefsProvider.get(getApplication<Application>()).preferences as SharedPreferencesDataStore)
                .putBoolean("isPromoter", inAppAction == InAppAction.ACTION_RATE_ON_PLAY_STORE)
        }
    }

}
