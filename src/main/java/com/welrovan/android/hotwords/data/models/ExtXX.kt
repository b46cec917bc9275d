/*
 * Two nullable identifier strings, duid and uid, with no logic.
 */
package com.welrovan.android.hotwords.data.models

data class ExtXX(
    val duid: String?,
    val uid: String?
)
