/*
 * Carries install and version details; only install_date is required, and the other fields may be
 * null.
 */
package com.welrovan.android.hotwords.data.models

data class HwParams(
    val clicker: Int?,
    val days_since_install: Long?,
    val install_date: String,
    val install_ver: String?,
    val current_ver: String?
)
