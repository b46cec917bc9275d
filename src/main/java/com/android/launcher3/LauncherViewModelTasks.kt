package com.android.launcher3

import android.content.Intent
import app.abtest.FeatureFlags
import app.actions.HomeChooser
import app.datastore.PreferencesAccess
import app.notifications.NotificationChannels
import com.android.launcher3.model.ModelWriter
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger
import onboarding.OnboardingScreen
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/*
 * The bodies of the LauncherViewModel jobs that run on viewModelScope: each view-model method
 * launches one of these with the view model itself.
 */

private const val TAG = "LauncherViewModel"

/**
 * Fetches and activates the remote config, then reads the in-app review days again from the new
 * values.
 */
suspend fun refreshRemoteConfigsCoroutine(viewModel: LauncherViewModel) {
    try {
        FeatureFlags.remoteConfig.fetchAndActivate().awaitResult()
    } catch (exception: Exception) {
        AppLogger.error(TAG, "refreshRemoteConfigs()", "Remote config fetch failed ${exception.message}")
    }
    viewModel.fetchInAppReviewDays()
}

/**
 * Takes the overlapping items off the workspace and hands them back, marked as added again, so the
 * launcher places them once more in free cells.
 */
suspend fun addOverlappingItemsAgainCoroutine(
    itemList: ArrayList<ItemInfo>,
    modelWriter: ModelWriter,
    viewModel: LauncherViewModel,
) {
    if (itemList.isEmpty()) return
    itemList.forEach { item ->
        modelWriter.deleteItemFromDatabase(item)
        if (item is WorkspaceItemInfo) item.isAddingAgain = true
    }
    viewModel._addOverlappingShortCutsAgain.postValue(itemList)
}

/**
 * Reports how the launcher activity was reached: "Home" for the home intent, else the intent's
 * action.
 */
suspend fun fireLauncherActEventCoroutine(intent: Intent?, viewModel: LauncherViewModel) {
    if (intent == null) return
    val isHomeIntent = intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_HOME)
    viewModel.pushAnalyticsEvent(
        eventName = "launcher_activity_opened",
        param = if (isHomeIntent) "Home" else (intent.action ?: "Other"),
        param2 = if (HomeChooser.hasOtherPreferredHome(viewModel.context)) "PLU" else "NonPLU",
    )
}

/**
 * Posts the workspace position stored for the widget (see storeWidgetAndWorkspcePosition), after
 * reloading the view model's widget map from the stored JSON. Nothing is posted for a widget with
 * no stored position.
 */
suspend fun getWidgetAddedScreenCoroutine(
    modelWriter: ModelWriter,
    appWidgetId: Int,
    viewModel: LauncherViewModel,
) {
    val json = (PreferencesAccess.getStore() as app.datastore.PreferenceStore)
        .readString("weather_widget_id_workspace_position", "")
    if (json.isEmpty()) return
    val stored: Map<Int, Int> = try {
        Gson().fromJson(json, object : TypeToken<Map<Int, Int>>() {}.type) ?: emptyMap()
    } catch (exception: Exception) {
        emptyMap()
    }
    viewModel.widgetIdsMap.clear()
    viewModel.widgetIdsMap.putAll(stored)
    viewModel.widgetIdsMap[appWidgetId]?.let { viewModel._widgetScreenIdLivedata.postValue(it) }
}

/** The A/B experiment check, run by [app.abtest.AbExperimentLoader]. */
suspend fun checkAbConfigChangeCoroutine(): Boolean = app.abtest.AbExperimentLoader()()

/**
 * Hides the app's persistent notification once the launcher is the default home, or at once when
 * [force] is set.
 */
suspend fun hideAppDefaultNotificationCoroutine(force: Boolean, viewModel: LauncherViewModel) {
    if (force || HomeChooser.hasOtherPreferredHome(viewModel.context)) {
        NotificationChannels.hidePersistentNotification(viewModel.context)
    }
}

/**
 * Reports whether the launcher is the default home ("PLU") or not ("NonPLU"), with [from] as the
 * event source; [tag] names the caller in the log.
 */
suspend fun trackDefaultHomeCoroutine(tag: String, from: String, viewModel: LauncherViewModel) {
    val isDefault = HomeChooser.hasOtherPreferredHome(viewModel.context)
    AppLogger.log(tag, "trackDefaultHome()", "from=$from default=$isDefault")
    viewModel.pushAnalyticsEvent(
        actionEvent = "launcher_default_home_status",
        source = from,
        strValue = if (isDefault) "PLU" else "NonPLU",
    )
}

/**
 * When onboarding sent the user to the home settings and the launcher is now the default home,
 * reports the conversion with the screen it came from, then marks the onboarding flow exited so
 * it is reported once.
 */
suspend fun pushOnBoardingRelatedEventCoroutine(viewModel: LauncherViewModel) {
    val screen = viewModel.defaultPreferences.getString("Onboarding_screen_pref", null) ?: return
    val from = when (screen) {
        OnboardingScreen.SETTING_SCREEN_FROM_WELCOME.screenName,
        OnboardingScreen.EXIT_PLU_CONVERT_FROM_WELCOME.screenName -> "WelcomeScreen"
        OnboardingScreen.SETTING_SCREEN_FROM_FALLBACK.screenName,
        OnboardingScreen.EXIT_PLU_CONVERT_FROM_FALLBACK.screenName -> "FallbackScreen"
        else -> return
    }
    if (!HomeChooser.hasOtherPreferredHome(viewModel.context)) return
    viewModel.pushAnalyticsEvent(eventName = "Onboarding_SettingScreen_PLU_Converted", param = from)
    viewModel.resetOnboardingState()
}

/** Waits for the task without blocking; its listener runs on the thread that completes it. */
private suspend fun <T> Task<T>.awaitResult(): T? = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener({ it.run() }) { task ->
        val exception = task.exception
        if (exception != null) continuation.resumeWithException(exception)
        else continuation.resume(task.result)
    }
}
