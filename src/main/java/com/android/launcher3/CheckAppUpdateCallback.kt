package com.android.launcher3

import com.android.launcher3.model.StartUpdateFlow
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Receives the Play Store's update info for [LauncherViewModel.checkAppUpdate]. When an update is
 * available and the update type that remote config chose ([updateVersion], an AppUpdateType, or
 * -1 for none) is allowed for it, it hands both to the launcher through
 * [LauncherViewModel.startUpdateFlowData], which starts the update flow (request code 667).
 */
abstract class CheckAppUpdateCallback(
    private val isImmediateUpdate: Boolean,
    private val updateVersion: Int,
    private val viewModel: LauncherViewModel,
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        if (!isImmediateUpdate || updateVersion == -1) return
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(updateVersion)
        ) {
            viewModel._startUpdateFlowData.postValue(StartUpdateFlow(appUpdateInfo, updateVersion))
        }
    }
}
