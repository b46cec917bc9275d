/*
 * Sets isSelectionMode from two stored flags. If the permission has never been asked, it becomes
 * false. Otherwise it becomes true unless the permission counts as granted and notifications are
 * enabled. The permission counts as granted when the banner flag is set or the context check
 * passes.
 */
package alarm.viewmodel

import app.alarm.notification.NotificationHelper
import app.datastore.PreferencesAccess

class DrawOverPermissionCheck(private val viewModel: AlarmViewModel) {
    suspend operator fun invoke() {
        val context = viewModel.context
        val notificationHelper = NotificationHelper
        val permission =
            (PreferencesAccess.getStore() as app.datastore.PreferenceStore).readBoolean("isDrawOverPermissionAsked", false)
        when {
            !permission -> viewModel.isSelectionMode.set(false)
            else -> {
                val bannerShown =
                    (PreferencesAccess.getStore() as app.datastore.PreferenceStore).readBoolean("showDrawOverPermissionBanner", false)
                val hasPermission = bannerShown || com.bumptech.glide.e_2.o(context)
                // Example: asked is true, the banner flag is false and the check fails, so
                // hasPermission is false and the field is set to true whatever the notification
                // state.
                viewModel.isSelectionMode.set(
                    !(hasPermission && notificationHelper.checkNotificationsEnabled(context))
                )
            }
        }
    }
}
