package com.android.launcher3.help.page

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.abtest.FeatureFlags
import app.connectivity.CommonUtils
import com.android.launcher3.R
import com.android.launcher3.help.page.models.HelpQuestionsList
import com.android.launcher3.help.page.models.HelpQuestionsModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The help pages' view model: loads the question list from the assets, finds an email app for
 * "contact us", sends the user to the home-app settings, fetches remote answers and reports the
 * pages' analytics events (each carries the page's source as "eventsrc").
 */
class HelpViewModel(application: Application) : HelpSourceViewModel(application) {

    private val _questionsListLiveData = MutableLiveData<List<HelpQuestionsModel>?>()
    private val _emailHandlerLiveData = MutableLiveData<Intent?>()
    private val _shouldShowNotDefaultToastLiveData = MutableLiveData<Boolean>()

    /** The question list; null or empty when the file could not be read. */
    val questionsListLiveData: LiveData<List<HelpQuestionsModel>?>
        get() = _questionsListLiveData

    /** The email intent to start for "contact us"; null when no email app is installed. */
    @get:JvmName("emailHandlerLiveData")
    val isEmailHandlerPresentLiveData: LiveData<Intent?>
        get() = _emailHandlerLiveData

    fun isEmailHandlerPresentLiveData(): LiveData<Intent?> = _emailHandlerLiveData

    /** True when the user was sent to pick a home app while this app is not the default one. */
    val shouldShowNotDefaultToastLiveData: LiveData<Boolean>
        get() = _shouldShowNotDefaultToastLiveData

    /**
     * Reads the question list from the asset [fileName], or from [defaultFileName] when that one
     * is missing, and puts "appName" in the titles to the app's name.
     */
    fun getHelpQuestionsList(defaultFileName: String, fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val json = readAsset(fileName) ?: readAsset(defaultFileName)
            val list = try {
                json?.let { Gson().fromJson(it, HelpQuestionsList::class.java)?.questionsList }
            } catch (e: Exception) {
                null
            }
            val appName = app().getString(R.string.appname)
            list?.forEach { it.title = it.title.replace("appName", appName, ignoreCase = true) }
            _questionsListLiveData.postValue(list)
        }
    }

    private fun readAsset(fileName: String): String? = try {
        app().assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        null
    }

    /**
     * Builds the "contact us" email (to the support address, subject naming the app) and posts it
     * when an app can send it, or null when none can.
     */
    fun getEmailHandlersList(packageManager: PackageManager) {
        val app = app()
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(app.getString(R.string.help_contact_email)))
            putExtra(Intent.EXTRA_SUBJECT, app.getString(R.string.help_email_subject, app.getString(R.string.appname)))
        }
        val handlers = packageManager.queryIntentActivities(intent, 0)
        _emailHandlerLiveData.value = if (handlers.isEmpty()) null else intent
    }

    /**
     * Opens the system's home-app settings so the user can pick this app as the default home;
     * while it is not the default, the page also tells the user to pick it.
     */
    fun clearDefaultLauncher() {
        val app = app()
        try {
            app.startActivity(Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            app.startActivity(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        _shouldShowNotDefaultToastLiveData.value = !isDefaultHome()
    }

    @VisibleForTesting
    fun isDefaultHome(): Boolean {
        val app = app()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val resolved = app.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
        return resolved?.activityInfo?.packageName == app.packageName
    }

    /** Opens the page whose address the remote-config key [serviceType] holds. */
    fun launchServicePage(activity: Activity, serviceType: String) {
        val url = FeatureFlags.getString(serviceType)
        if (url.isEmpty()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * The answer of [questionId] from remote config ("help_answer_<id>"), or a "not available"
     * text when remote config has none.
     */
    suspend fun getAnswerFromRemote(questionId: String): String = withContext(Dispatchers.IO) {
        FeatureFlags.getString("help_answer_$questionId").ifEmpty {
            app().getString(R.string.help_remote_answer_unavailable)
        }
    }

    fun fireHelpPageOpenedEvent() = pushAnalyticsEvent(eventName = "help_page_opened")

    fun fireHelpItemClickedEvent(questionTitle: String) =
        pushAnalyticsEvent(eventName = "help_item_clicked", strValue = questionTitle)

    fun fireHelpDetailPageOpenedEvent(questionId: String) =
        pushAnalyticsEvent(eventName = "help_detail_page_opened", strValue = questionId)

    fun fireUninstallItemClickedEvent(title: String) =
        pushAnalyticsEvent(eventName = "help_uninstall_item_clicked", strValue = title)

    fun fireButtonClickedEvent(event: String, isSappConfigured: Boolean = false, questionId: String = "") =
        pushAnalyticsEvent(
            eventName = "help_button_clicked",
            strValue = event,
            strValue2 = questionId.ifEmpty { null },
            strValue3 = if (isSappConfigured) "sapp" else null,
        )

    fun pushAnalyticsEvent(
        eventName: String,
        strValue: String? = null,
        strValue2: String? = null,
        strValue3: String? = null,
    ) {
        CommonUtils.trackEvent(
            eventName,
            strValue,
            strValue2,
            strValue3,
            null,
            source.takeIf { it.isNotEmpty() }?.let { listOf("eventsrc" to it) },
        )
    }
}
