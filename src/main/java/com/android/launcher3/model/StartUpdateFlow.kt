package com.android.launcher3.model

import app.notify.a_2

/**
 * Pairs an update info object with the update type chosen for it, carried together as one value.
 */
data class StartUpdateFlow(
    val appUpdateInfo: a_2,
    val finalAppUpdateType: Int
)
