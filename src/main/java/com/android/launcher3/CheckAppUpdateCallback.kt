package com.android.launcher3

import com.android.launcher3.model.StartUpdateFlow
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Answer of Play's in-app update check: when an update is wanted ([isUpdateRequired], set from the
 * remote version lists), available and allowed for [updateType], the view model is asked to start
 * the update flow of that type.
 */
open class CheckAppUpdateCallback(
    private val isUpdateRequired: Boolean,
    private val updateType: Int,
    private val viewModel: LauncherViewModel,
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        if (isUpdateRequired &&
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(updateType)
        ) {
            viewModel._startUpdateFlowData.postValue(StartUpdateFlow(appUpdateInfo, updateType))
        }
    }
}
