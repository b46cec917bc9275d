/*
 * Reads the saved timer settings JSON, parses it with Gson and posts the model to resultEvent;
 * postValue allows this to run off the main thread.
 */
package fenlerix.timer

import app.datastore.PreferencesAccess
import com.google.gson.Gson
import com.welrovan.android.fenlerix.data.model.TimerSettingsModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun restoreSavedSettings(viewModel: TimerSettingsViewModel) {
    val savedJson = suspendCoroutineUninterceptedOrReturn<Any?> { PreferencesAccess.getString("savedTimerSettings", null, it) } as String?
    val model = Gson().fromJson(savedJson, TimerSettingsModel::class.java)
    viewModel.resultEvent.postValue(model)
}
