/*
 * Bundles a Play Core AppUpdateInfo with an integer update type as one value.
 */
package com.android.launcher3.model

import com.google.android.play.core.appupdate.AppUpdateInfo

data class StartUpdateFlow(
    val appUpdateInfo: AppUpdateInfo,
    val finalAppUpdateType: Int
)
