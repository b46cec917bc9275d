/*
 * Describes one app by package name, app name and integer rank.
 */
package com.android.launcher3.model

data class PlusOneAppModel(
    val pkgName: String,
    val appName: String,
    val rank: Int
)
