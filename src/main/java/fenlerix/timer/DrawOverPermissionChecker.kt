/*
 * Sets pickersVisible to true when notifications are disabled, or when the
 * "showDrawOverPermissionBanner" flag is false and e_2.o(application) also returns false.
 */
package fenlerix.timer

import app.alarm.notification.NotificationHelper
import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import com.bumptech.glide.e_2

suspend fun checkDrawOverPermissionBanner(viewModel: TimerViewModel2) {
    viewModel.run {
        pickersVisible.set(
            (!(PreferencesAccess.getStore() as PreferenceStore).readBoolean(
                "showDrawOverPermissionBanner",
                false
            ) && !e_2.o(application)) ||
                    !NotificationHelper.areNotificationsEnabled(application)
        )
    }
}
