package com.welrovan.android.analytics.model

/**
 * What the app tells analytics about itself when it builds AnalyticsInitializer: the attribution id
 * for CommonParams, its version and whether it is a debug build. The first installed version is
 * filled in by AnalyticsInitializer.
 */
class AnalyticsConfig(
    val afId: String?,
    val appVersionName: String,
    val appVersionCode: Int,
    val isDebugMode: Boolean,
) {
    var appInstallVersionName: String? = null
}
