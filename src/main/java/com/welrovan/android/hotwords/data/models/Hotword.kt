/*
 * Describes one hotword entry: its keyword, redirect URL, type tag and tracking URLs, plus two
 * mutable state flags.
 */
package com.welrovan.android.hotwords.data.models

import androidx.annotation.Keep

/**
 * Keeping the class through code shrinking leaves its class and member names as declared.
 */
@Keep
data class Hotword (
    val id: String,
    val td: String?,
    val keyword: String,
    val redirectUrl: String,
    val typeTag: String,
    val trackingUrls: ArrayList<String>,
    var isInSearchMode: Boolean = false,
    var fromCache: Boolean = false,
)
