/*
 * Carries one required title text string, read from the JSON key text.
 */
package com.welrovan.android.hotwords.data.models

import com.google.gson.annotations.SerializedName

data class RTitle(
    @SerializedName("text")
    val text: String
)
